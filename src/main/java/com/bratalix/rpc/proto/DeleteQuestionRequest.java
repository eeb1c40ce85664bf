/*
 * Wire message carrying one required 64-bit question id. The Builder collects it, and build
 * rejects a missing id before the private constructor copies it with the unknown fields. Equality
 * and the cached hash follow that id.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteQuestionRequest extends Message{
    
    private static final long serialVersionUID = 0L;
        
    public static final Long DEFAULT_QUESTIONID = 0L;
    
    /**
     * Label and Datatype resolve without the Message prefix because they are nested types
     * inherited from Message. Tag 1 as INT64 sets the wire encoding.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long questionId;

    public DeleteQuestionRequest(Long questionId) {
        this.questionId = questionId;
    }
    
    private DeleteQuestionRequest(Builder builder) {
        this(builder.questionId);
        setBuilder(builder);
    } 
    
    @Override
    public boolean equals (Object o) {
        return o == this || (o instanceof DeleteQuestionRequest) 
                && equals(questionId, ((DeleteQuestionRequest)o).questionId);
    }
    
    @Override
    public int hashCode () {
        int hcode = hashCode;
        // Caches the id's hash in the inherited field. A real hash of 0 cannot be told apart from
        // "not computed", so id 0 is rehashed on each call.
        return hcode == 0 ? (hashCode = questionId != null ? questionId.hashCode() : 0) : hcode;
    }
    
    public static final class Builder extends Message.Builder<DeleteQuestionRequest> {
        
        public Long questionId;

        public Builder() {
            super();
        }
        
        public Builder(DeleteQuestionRequest message) {
            super(message);
            if (message == null) return;
            this.questionId = message.questionId;
        }

        public Builder questionId(Long questionId) {
            this.questionId = questionId;
            return this;
        }
        
        @Override
        public DeleteQuestionRequest build() {
            checkRequiredFields();
            return new DeleteQuestionRequest(this);
        }
    }

}
