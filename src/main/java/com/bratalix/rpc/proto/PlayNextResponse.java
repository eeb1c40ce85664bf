/*
 * Wire protobuf reply reporting whether the last item was reached and optionally carrying a nested
 * Resource message. Only isLast is REQUIRED; resource has no label, which Wire treats as optional,
 * so build() succeeds with resource null. equals and hashCode cover both fields, delegating to
 * Resource's own equals and hashCode for the nested message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PlayNextResponse extends Message {
    
    /**
     * 是否最后一个了
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.BOOL, tag = 1)
    public final Boolean isLast;
    
    @ProtoField(tag = 2)
    public final Resource resource;
    
    private static final long serialVersionUID = 0L;
    
    /**
     * No default exists for resource; an absent nested message is simply null.
     */
    public static final Boolean DEFAULT_ISLAST = false;
    
    private PlayNextResponse(Builder builder) {
        this(builder.isLast, builder.resource);
        setBuilder(builder);
    }
    
    public PlayNextResponse(Boolean isLast, Resource resource) {
        this.isLast = isLast;
        this.resource = resource;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PlayNextResponse)) {
            return false;
        }
        PlayNextResponse other = (PlayNextResponse) obj;
        return equals(isLast, other.isLast) && equals(resource, other.resource);
    }
    
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = isLast != null ? isLast.hashCode() : 0;
            // Calls Resource.hashCode, so the nested message's hashing cost adds to this one's on
            // the first computation.
            result = result * 37 + (resource != null ? resource.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<PlayNextResponse> {
        public Boolean isLast;
        public Resource resource;
        
        public Builder() {
            
        }
        
        public Builder(PlayNextResponse message) {
            super(message);
            if (message == null) {
                return;
            }
            this.isLast = message.isLast;
            // The nested Resource reference is shared with the source message, not copied.
            this.resource = message.resource;
        }
        
        public Builder isLast(Boolean isLast) {
            this.isLast = isLast;
            return this;
        }
        
        public Builder resource(Resource resource) {
            this.resource = resource;
            return this;
        }
        
        @Override
        public PlayNextResponse build() {
            // Checks only isLast; a missing resource does not stop the build.
            checkRequiredFields();
            return new PlayNextResponse(this);
        }
    }
    
}
