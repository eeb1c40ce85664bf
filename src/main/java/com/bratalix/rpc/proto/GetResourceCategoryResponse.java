/*
 * Returns the resource categories as a repeated ResourceCategory field, named catogories, in a
 * Wire protobuf message. Builder collects the list and rejects null elements, and build() hands it
 * to the constructor without any required-field check. The constructor keeps an unmodifiable copy,
 * which fixes the message's contents once constructed.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class GetResourceCategoryResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<ResourceCategory> DEFAULT_CATOGORIES = Collections.emptyList();

    /**
     * 资源分类
     */
    @ProtoField(tag = 1, messageType = ResourceCategory.class, label = REPEATED)
    public final List<ResourceCategory> catogories;

    public GetResourceCategoryResponse(List<ResourceCategory> catogories) {
        // Stores an unmodifiable copy, so neither the caller nor a builder can alter the message's
        // list afterwards.
        this.catogories = immutableCopyOf(catogories);
    }

    private GetResourceCategoryResponse(Builder builder) {
        this(builder.catogories);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetResourceCategoryResponse)) return false;
        GetResourceCategoryResponse other = (GetResourceCategoryResponse) o;
        return equals(catogories, other.catogories);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The list hash mixes element hashes in order, so the same categories in another order
            // give a different hash.
            result = catogories != null ? catogories.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetResourceCategoryResponse> {

        public List<ResourceCategory> catogories;

        public Builder() {
            super();
        }

        public Builder(GetResourceCategoryResponse message) {
            super(message);
            if (message == null) return;
            // The builder gets a separate copy, so edits made before build() do not affect the
            // source message.
            this.catogories = copyOf(message.catogories);
        }

        /**
         * 资源分类
         */
        public Builder catogories(List<ResourceCategory> catogories) {
            // checkForNulls throws on a null element, so a list set through this setter cannot
            // hold null entries.
            this.catogories = checkForNulls(catogories);
            return this;
        }

        @Override
        public GetResourceCategoryResponse build() {
            return new GetResourceCategoryResponse(this);
        }
    }
}
