/*
 * Wire message holding one required int32 count of unread notices. Values come in through the
 * public constructor or Builder; build rejects a missing count, and equals and the cached hash
 * look only at that count.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetUserUnreadNoticeCntResponse extends Message {

    public static final Integer DEFAULT_UNREADNOTICECNT = 0;

    private static final long serialVersionUID = 0L;
    /**
     * 未读公告数
     */
    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer unreadNoticeCnt;

    public GetUserUnreadNoticeCntResponse(Integer unreadNoticeCnt) {
        this.unreadNoticeCnt = unreadNoticeCnt;
    }

    private GetUserUnreadNoticeCntResponse(Builder builder) {
        // Field constructor first, then setBuilder, so the message gets the builder's value plus
        // whatever else the builder holds.
        this(builder.unreadNoticeCnt);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetUserUnreadNoticeCntResponse)) return false;
        return equals(unreadNoticeCnt, ((GetUserUnreadNoticeCntResponse) o).unreadNoticeCnt);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A count of 0 hashes to 0, which is also the "not cached" marker, so it is recomputed
        // each call; a count of 5 is cached as 5.
        return result != 0 ? result : (hashCode = (unreadNoticeCnt != null ? unreadNoticeCnt.hashCode() : 0));
    }

    public static final class Builder extends Message.Builder<GetUserUnreadNoticeCntResponse> {

        public Integer unreadNoticeCnt;

        public Builder() { }

        public Builder(GetUserUnreadNoticeCntResponse message) {
            super(message);
            if (message == null) return;
            // Copying from an existing response lets callers change the count and rebuild.
            this.unreadNoticeCnt = message.unreadNoticeCnt;
        }

        /**
         * 未读公告数
         */
        public Builder unreadNoticeCnt(Integer unreadNoticeCnt) {
            this.unreadNoticeCnt = unreadNoticeCnt;
            return this;
        }

        @Override
        public GetUserUnreadNoticeCntResponse build() {
            // Fails when unreadNoticeCnt is null; a count of 0 passes.
            checkRequiredFields();
            return new GetUserUnreadNoticeCntResponse(this);
        }
    }
}
