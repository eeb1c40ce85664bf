/*
 * Wire protobuf request holding one required resource id. Builder takes the id, build() rejects a
 * null id, and the private constructor stores it and calls setBuilder. equals and hashCode depend
 * on resId alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PlayResourceRequest extends Message {
    
    /**
     * 资源ID
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
    public final Long resId;
    
    private static final long serialVersionUID = 0L;
    
    /**
     * Not used by either constructor; an unset resId stays null.
     */
    public static final Long DEFAULT_RESID = 0L;
    
    private PlayResourceRequest(Builder builder) {
        this(builder.resId);
        setBuilder(builder);
    }
    
    public PlayResourceRequest(Long resId) {
        this.resId = resId;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PlayResourceRequest)) {
            return false;
        }
        PlayResourceRequest other = (PlayResourceRequest) obj;
        return equals(resId, other.resId);
    }
    
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For resId 7 the hash is 7, but resId 0 yields 0, so that value is recomputed on
            // every call rather than cached.
            result = resId != null ? resId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<PlayResourceRequest> {
        public Long resId;
        
        public Builder() {
            
        }
        
        public Builder(PlayResourceRequest message) {
            super(message);
            if (message == null) {
                return;
            }
            this.resId = message.resId;
        }
        
        public Builder resId(Long resId) {
            this.resId = resId;
            return this;
        }
        
        @Override
        public PlayResourceRequest build() {
            // The only field is REQUIRED, so this fails whenever resId was never set.
            checkRequiredFields();
            return new PlayResourceRequest(this);
        }
    }
    
}
