/*
 * Protobuf request for a share that may earn a score. It holds a required isJustScore flag,
 * optional feed text, an optional nested ShareMessage and a repeated list of 64-bit department
 * ids. Builder collects the values, with its list setter checking elements for nulls, and build()
 * enforces the required flag. equals compares all four fields, and hashCode folds them together
 * with a factor of 37 and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ShareGetScoreRequest extends Message {
    public static final String DEFAULT_FEEDCONTENT = "";
    private static final long serialVersionUID = 0L;
    /**
     * These defaults, including the empty list, are not applied by this class; each field keeps
     * whatever the constructor received.
     */
    public static final Boolean DEFAULT_ISJUSTSCORE = Boolean.valueOf(false);
    public static final List<Long> DEFAULT_DEPARTMENTIDS = Collections.emptyList();
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BOOL)
    public final Boolean isJustScore;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String feedContent;
    @ProtoField(tag = 3)
    public final ShareMessage shareMessage;
    /**
     * REPEATED means the field may appear any number of times on the wire and is held as a list.
     */
    @ProtoField(label = Label.REPEATED, tag = 4, type = Datatype.INT64)
    public final List<Long> departmentIds;

    public ShareGetScoreRequest(Boolean isJustScore, String feedContent, ShareMessage shareMessage, List<Long> departmentIds) {
        this.isJustScore = isJustScore;
        this.feedContent = feedContent;
        this.shareMessage = shareMessage;
        // Unlike the other fields, the list goes through Wire's immutableCopyOf instead of being
        // assigned as passed in.
        this.departmentIds = immutableCopyOf(departmentIds);
    }

    private ShareGetScoreRequest(ShareGetScoreRequest.Builder builder) {
        this(builder.isJustScore, builder.feedContent, builder.shareMessage, builder.departmentIds);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other != this) {
            if (!(other instanceof ShareGetScoreRequest)) {
                isEqual = false;
            } else {
                ShareGetScoreRequest that = (ShareGetScoreRequest)other;
                if (!this.equals(this.isJustScore, that.isJustScore) || !this.equals(this.feedContent, that.feedContent) || !this.equals(this.shareMessage, that.shareMessage) || !this.equals(this.departmentIds, that.departmentIds)) {
                    isEqual = false;
                }
            }
        }

        return isEqual;
    }

    public int hashCode() {
        int zero = 0;
        int result = this.hashCode;
        if (result == 0) {
            result = this.isJustScore != null?this.isJustScore.hashCode():0;
            // A null departmentIds contributes 1, while the other null fields add 0. For
            // isJustScore false (1237) with everything else null: ((1237 * 37) * 37) * 37 + 1 =
            // 62657762.
            result = ((result * 37 + (this.feedContent != null?this.feedContent.hashCode():0)) * 37 + (this.shareMessage != null?this.shareMessage.hashCode():zero)) * 37 + (this.departmentIds != null?this.departmentIds.hashCode():1);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ShareGetScoreRequest> {
        public Boolean isJustScore;
        public String feedContent;
        public ShareMessage shareMessage;
        public List<Long> departmentIds;

        public Builder() {
        }

        public Builder(ShareGetScoreRequest message) {
            super(message);
            if (message != null) {
                this.isJustScore = message.isJustScore;
                this.feedContent = message.feedContent;
                this.shareMessage = message.shareMessage;
                // The list goes through copyOf, while the other fields are taken over as they are.
                this.departmentIds = copyOf(message.departmentIds);
            }

        }

        public ShareGetScoreRequest.Builder isJustScore(Boolean isJustScore) {
            this.isJustScore = isJustScore;
            return this;
        }

        public ShareGetScoreRequest.Builder feedContent(String feedContent) {
            this.feedContent = feedContent;
            return this;
        }

        public ShareGetScoreRequest.Builder shareMessage(ShareMessage shareMessage) {
            this.shareMessage = shareMessage;
            return this;
        }

        public ShareGetScoreRequest.Builder departmentIds(List<Long> departmentIds) {
            // checkForNulls screens the list for null elements before it is stored.
            this.departmentIds = checkForNulls(departmentIds);
            return this;
        }

        public ShareGetScoreRequest build() {
            // Only isJustScore is required; feedContent, shareMessage and departmentIds may be
            // left unset.
            this.checkRequiredFields();
            return new ShareGetScoreRequest(this);
        }
    }
}
