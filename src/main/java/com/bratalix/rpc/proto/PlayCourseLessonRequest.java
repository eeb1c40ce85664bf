/*
 * Wire protobuf request carrying a single required lesson identifier. Messages are built through
 * Builder, whose build() refuses a null courseLessonId before the private constructor copies it
 * and calls setBuilder.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PlayCourseLessonRequest extends Message {
    
    /**
     * 课时ID
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
    public final Long courseLessonId;
    
    private static final long serialVersionUID = 0L;
    
    /**
     * Not applied by either constructor; a missing id stays null.
     */
    public static final Long DEFAULT_COURSELESSONID = 0L;
    
    private PlayCourseLessonRequest(Builder builder) {
        this(builder.courseLessonId);
        setBuilder(builder);
    }
    
    public PlayCourseLessonRequest(Long courseLessonId) {
        this.courseLessonId = courseLessonId;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PlayCourseLessonRequest)) {
            return false;
        }
        PlayCourseLessonRequest other = (PlayCourseLessonRequest) obj;
        return equals(courseLessonId, other.courseLessonId);
    }
    
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Long.hashCode folds the two 32-bit halves with XOR, so id 5 hashes to 5; id 0 hashes
            // to 0, which reads as uncached and is recomputed on each call.
            result = courseLessonId != null ? courseLessonId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<PlayCourseLessonRequest> {
        public Long courseLessonId;
        
        public Builder() {
            
        }
        
        /**
         * A null message leaves courseLessonId null, so a later build() fails its required check.
         */
        public Builder(PlayCourseLessonRequest message) {
            super(message);
            
            if (message == null) {
                return;
            }
            this.courseLessonId = message.courseLessonId;
        }
        
        public Builder courseLessonId(Long courseLessonId) {
            this.courseLessonId = courseLessonId;
            return this;
        }
        
        @Override
        public PlayCourseLessonRequest build() {
            // Requires courseLessonId to be non-null, since it is the only field and is marked
            // REQUIRED.
            checkRequiredFields();
            return new PlayCourseLessonRequest(this);
        }
    }
    
}
