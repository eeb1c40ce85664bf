/*
 * Field-less Wire protobuf response; every instance carries the same content.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class PlayCourseLessonResponse extends Message {
    
    private static final long serialVersionUID = 0L;
    
    private PlayCourseLessonResponse(Builder builder) {
        setBuilder(builder);
    }
    
    public PlayCourseLessonResponse() {
        
    }
    
    @Override
    public boolean equals(Object obj) {
        // With no fields, any two instances are equal, and the constant hash 0 below keeps
        // hashCode consistent with that.
        return (obj instanceof PlayCourseLessonResponse);
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    public static final class Builder extends Message.Builder<PlayCourseLessonResponse> {
        
        public Builder() {
            
        }
        
        public Builder(PlayCourseLessonResponse message) {
            super(message);
        }
        
        @Override
        public PlayCourseLessonResponse build() {
            // No checkRequiredFields call, since there are no fields to check.
            return new PlayCourseLessonResponse(this);
        }
    }
    
}
