/*
 * Returns a list of FeedMedicineTask messages at tag 1 with a required boolean hasMore at tag 2.
 * checkForNulls screens the list elements as they are set, build() enforces the required flag, and
 * the private constructor passes everything to the public one, which stores the list through
 * immutableCopyOf. Equality and the cached hash combine both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchFeedMedicineTaskResponse extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults, so an unset hasMore stays null unless build()
     * rejects it first.
     */
    public static final List<FeedMedicineTask> DEFAULT_FEEDMEDICINETASK = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(label = Message.Label.REPEATED, messageType = FeedMedicineTask.class, tag = 1)
    public final List<FeedMedicineTask> feedMedicineTask;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BOOL, tag = 2)
    public final Boolean hasMore;

    public FetchFeedMedicineTaskResponse(List<FeedMedicineTask> feedMedicineTask, Boolean hasMore) {
        this.feedMedicineTask = immutableCopyOf(feedMedicineTask);
        this.hasMore = hasMore;
    }

    private FetchFeedMedicineTaskResponse(Builder builder) {
        this(builder.feedMedicineTask, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchFeedMedicineTaskResponse)) return false;
        FetchFeedMedicineTaskResponse o = (FetchFeedMedicineTaskResponse) other;
        return equals(feedMedicineTask, o.feedMedicineTask)
                && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1, the same as an empty list's hash. With hasMore true that
            // makes 1*37+1231=1268, and with hasMore false it makes 1*37+1237=1274.
            result = feedMedicineTask != null ? feedMedicineTask.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchFeedMedicineTaskResponse> {

        public List<FeedMedicineTask> feedMedicineTask;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchFeedMedicineTaskResponse message) {
            super(message);
            if (message == null) return;
            this.feedMedicineTask = copyOf(message.feedMedicineTask);
            this.hasMore = message.hasMore;
        }

        public Builder feedMedicineTask(List<FeedMedicineTask> feedMedicineTask) {
            this.feedMedicineTask = checkForNulls(feedMedicineTask);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public FetchFeedMedicineTaskResponse build() {
            // This runs before the constructor, so a missing hasMore stops the build instead of
            // producing a message that lacks its required field.
            checkRequiredFields();
            return new FetchFeedMedicineTaskResponse(this);
        }
    }

}
