/*
 * Wire protobuf request naming a resource and whether it is played from a list, both required.
 * Builder gathers the two values, build() rejects either being null, and the private constructor
 * stores them and passes the builder to setBuilder. equals and hashCode compare just these two
 * fields, with the hash cached in the inherited field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PlayNextRequest extends Message {
    
    /**
     * 资源ID
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
    public final Long resourceId;
    
    /**
     * 是否播放列表
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.BOOL, tag = 2)
    public final Boolean isPlayList;
    
    private static final long serialVersionUID = 0L;
    
    /**
     * Reference defaults that the constructors never substitute; an unset field remains null.
     */
    public static final Long DEFAULT_RESOURCEID = 0L;
    public static final Boolean DEFAULT_ISPLAYLIST = false;
    
    private PlayNextRequest(Builder builder) {
        this(builder.resourceId, builder.isPlayList);
        setBuilder(builder);
    }
    
    public PlayNextRequest(Long resourceId, Boolean isPlayList) {
        this.resourceId = resourceId;
        this.isPlayList = isPlayList;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PlayNextRequest)) {
            return false;
        }
        PlayNextRequest other = (PlayNextRequest) obj;
        return equals(resourceId, other.resourceId) && equals(isPlayList, other.isPlayList);
    }
    
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = resourceId != null ? resourceId.hashCode() : 0;
            // Example: resourceId 1 and isPlayList true give 1*37 + 1231 = 1268, since
            // Boolean.TRUE hashes to 1231.
            result = result * 37 + (isPlayList != null ? isPlayList.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<PlayNextRequest> {
        public Long resourceId;
        public Boolean isPlayList;
        
        public Builder() {
            
        }
        
        /**
         * Copies both field values from the given message; a null message leaves them null.
         */
        public Builder(PlayNextRequest message) {
            super(message);
            if (message == null) {
                return;
            }
            this.resourceId = message.resourceId;
            this.isPlayList = message.isPlayList;
        }
        
        public Builder resourceId(Long resourceId) {
            this.resourceId = resourceId;
            return this;
        }
        
        public Builder isPlayList(Boolean isPlayList) {
            this.isPlayList = isPlayList;
            return this;
        }
        
        @Override
        public PlayNextRequest build() {
            // Fails if resourceId or isPlayList is null, so both must be set explicitly even when
            // false is intended.
            checkRequiredFields();
            return new PlayNextRequest(this);
        }
    }
    
}
