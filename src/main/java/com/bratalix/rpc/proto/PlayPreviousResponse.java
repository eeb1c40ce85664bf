/*
 * Wire protobuf reply stating whether the first item was reached, with an optional nested
 * Resource. isFirst is REQUIRED and checked in build(); resource is tagged without a label, so it
 * is optional and may be null. The private constructor copies both values from Builder and then
 * calls setBuilder. equals and hashCode combine both fields, and the hash is cached after its
 * first nonzero result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PlayPreviousResponse extends Message {
    
    private static final long serialVersionUID = 0L;
    
    /**
     * 是否第一个
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.BOOL, tag = 1)
    public final Boolean isFirst;
    
    @ProtoField(tag = 2)
    public final Resource resource;
    
    /**
     * Only isFirst has a default constant, and the constructors still leave it null when unset.
     */
    public static final Boolean DEFAULT_ISFIRST = false;
    
    private PlayPreviousResponse(Builder builder) {
        this(builder.isFirst, builder.resource);
        setBuilder(builder);
    }
    
    public PlayPreviousResponse(Boolean isFirst, Resource resource) {
        this.isFirst = isFirst;
        this.resource = resource;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PlayPreviousResponse)) {
            return false;
        }
        PlayPreviousResponse other = (PlayPreviousResponse) obj;
        // Compares the nested Resource with its own equals through the null-tolerant helper, so
        // two replies without a resource are equal when isFirst matches.
        return equals(isFirst, other.isFirst) && equals(resource, other.resource);
    }
    
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = isFirst != null ? isFirst.hashCode() : 0;
            result = result * 37 + (resource != null ? resource.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<PlayPreviousResponse> {
        public Boolean isFirst;
        public Resource resource;
        
        public Builder() {
            
        }
        
        /**
         * Both references come from the given message; the Resource object is shared rather than
         * copied.
         */
        public Builder(PlayPreviousResponse message) {
            super(message);
            if (message == null) {
                return;
            }
            this.isFirst = message.isFirst;
            this.resource = message.resource;
        }
        
        public Builder isFirst(Boolean isFirst) {
            this.isFirst = isFirst;
            return this;
        }
        
        public Builder resource(Resource resource) {
            this.resource = resource;
            return this;
        }
        
        @Override
        public PlayPreviousResponse build() {
            checkRequiredFields();
            return new PlayPreviousResponse(this);
        }
    }
    
}
