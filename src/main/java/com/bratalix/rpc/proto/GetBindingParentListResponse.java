/*
 * Carries the repeated list of BindingParentInfo entries returned by a parent-list lookup as a
 * Wire protobuf message. Builder collects the list and rejects null elements, and build() hands it
 * to the constructor. The constructor keeps its own unmodifiable copy, so neither the builder nor
 * the caller can change the message afterwards.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class GetBindingParentListResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<BindingParentInfo> DEFAULT_BINDPARENTS = Collections.emptyList();

    @ProtoField(tag = 1, messageType = BindingParentInfo.class, label = REPEATED)
    public final List<BindingParentInfo> bindParents;

    public GetBindingParentListResponse(List<BindingParentInfo> bindParents) {
        // Copies into an unmodifiable list, so later edits to the argument do not reach this
        // message.
        this.bindParents = immutableCopyOf(bindParents);
    }

    private GetBindingParentListResponse(Builder builder) {
        this(builder.bindParents);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetBindingParentListResponse)) return false;
        GetBindingParentListResponse other = (GetBindingParentListResponse) o;
        return equals(bindParents, other.bindParents);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The list hash covers every element in order, so the same entries in a different
            // order give a different hash and also fail equals.
            result = bindParents != null ? bindParents.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetBindingParentListResponse> {

        public List<BindingParentInfo> bindParents;

        public Builder() {
            super();
        }

        public Builder(GetBindingParentListResponse message) {
            super(message);
            if (message == null) return;
            // Takes a copy, so the builder can be edited without touching the source message's
            // list.
            this.bindParents = copyOf(message.bindParents);
        }

        public Builder bindParents(List<BindingParentInfo> bindParents) {
            // checkForNulls throws if any element is null, so a list set through this setter
            // cannot carry a null entry into the message.
            this.bindParents = checkForNulls(bindParents);
            return this;
        }

        @Override
        public GetBindingParentListResponse build() {
            return new GetBindingParentListResponse(this);
        }
    }
}
