/*
 * Wire message holding one required 64-bit question-answer id. Callers fill a Builder and call
 * build, which checks the id before handing the builder to the private constructor. Identity,
 * equality and the lazily cached hash all come from that one id.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteQuestionAnswerRequest extends Message {
    
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_QUESTIONANSWERID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long questionAnswerId;
    
    public DeleteQuestionAnswerRequest(Long questionAnswerId) {
        this.questionAnswerId = questionAnswerId;
    }
    
    /**
     * Delegates to the public constructor, then adopts the builder's unknown fields; an instance
     * made by the public constructor alone has none.
     */
    private DeleteQuestionAnswerRequest(Builder builder) {
        this(builder.questionAnswerId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o == this ||
                (o instanceof DeleteQuestionAnswerRequest) && equals(questionAnswerId, ((DeleteQuestionAnswerRequest) o).questionAnswerId);
    }
    
    @Override
    public int hashCode() {
        int result = hashCode;
        return result == 0 ? (hashCode = questionAnswerId != null ? questionAnswerId.hashCode() : 0) : result;
    }
    
    public static final class Builder extends Message.Builder<DeleteQuestionAnswerRequest> {

        public Long questionAnswerId;

        public Builder() {
            super();
        }

        public Builder(DeleteQuestionAnswerRequest message) {
            super(message);
            if (message == null) return;
            this.questionAnswerId = message.questionAnswerId;
        }

        public Builder questionAnswerId(Long questionAnswerId) {
            this.questionAnswerId = questionAnswerId;
            return this;
        }

        @Override
        public DeleteQuestionAnswerRequest build() {
            checkRequiredFields();
            return new DeleteQuestionAnswerRequest(this);
        }   
    }
}
