/*
 * Wire message carrying a repeated list of GroupActiveInfo entries, with no required fields.
 * Builder accepts a list that must not contain null elements, and the constructor stores an
 * immutable copy, so later changes to the caller's list do not reach the message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class GroupActiveResponse extends Message {

    public static final List<GroupActiveInfo> DEFAULT_INFOS = Collections.emptyList();

    private static final long serialVersionUID = 0L;
    /**
     * 园所活跃排名列表
     */
    @ProtoField(tag = 1, messageType = GroupActiveInfo.class, label = REPEATED)
    public final List<GroupActiveInfo> infos;

    public GroupActiveResponse(List<GroupActiveInfo> infos) {
        this.infos = immutableCopyOf(infos);
    }

    private GroupActiveResponse(Builder builder) {
        this(builder.infos);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GroupActiveResponse)) return false;
        return equals(infos, ((GroupActiveResponse) o).infos);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null list hashes to 1, the same as an empty list; a non-empty list uses List.hashCode,
        // which depends on each GroupActiveInfo hash and on their order.
        return result != 0 ? result : (hashCode = (infos != null ? infos.hashCode() : 1));
    }

    public static final class Builder extends Message.Builder<GroupActiveResponse> {

        public List<GroupActiveInfo> infos;

        public Builder() { }

        public Builder(GroupActiveResponse message) {
            super(message);
            if (message == null) return;
            // copyOf gives the builder its own list, so editing it does not alter the source
            // message.
            this.infos = copyOf(message.infos);
        }

        /**
         * 园所活跃排名列表
         */
        public Builder infos(List<GroupActiveInfo> infos) {
            // checkForNulls rejects a list with null elements when it is set, rather than at
            // build.
            this.infos = checkForNulls(infos);
            return this;
        }

        @Override
        public GroupActiveResponse build() {
            // No required-field check: infos is repeated, so an unset list is allowed.
            return new GroupActiveResponse(this);
        }
    }
}
