/*
 * Carries a repeated App field, homeApps. The constructor stores an immutable copy of the list.
 * Builder works on a mutable list, copying from an existing message with copyOf or taking a
 * caller's list after checkForNulls. build() checks nothing, since the field is repeated rather
 * than required.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchAppResponse extends Message {
    private static final long serialVersionUID = 0L;

    public static final List<App> DEFAULT_HOMEAPPS = Collections.emptyList();

    @ProtoField(label = Label.REPEATED, messageType = App.class, tag = 1)
    public final List<App> homeApps;

    public FetchAppResponse(List<App> homeApps) {
        this.homeApps = immutableCopyOf(homeApps);
    }

    private FetchAppResponse(Builder builder) {
        this(builder.homeApps);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FetchAppResponse)) return false;
        FetchAppResponse that = (FetchAppResponse) o;
        return equals(homeApps, that.homeApps);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Null maps to 1, matching an empty List, so a message built without apps hashes to 1.
            result = homeApps != null ? homeApps.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchAppResponse> {

        public List<App> homeApps;

        public Builder() {
        }

        public Builder(FetchAppResponse message) {
            super(message);
            if (message == null) return;
            this.homeApps = copyOf(message.homeApps);
        }

        public Builder homeApps(List<App> homeApps) {
            // checkForNulls screens the elements before the builder keeps the list.
            this.homeApps = checkForNulls(homeApps);
            return this;
        }

        @Override
        public FetchAppResponse build() {
            return new FetchAppResponse(this);
        }
    }
}
