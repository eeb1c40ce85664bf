/*
 * Wire protobuf request carrying a single required 64-bit task ID under tag 1. Builder.build()
 * verifies the ID is set and then passes itself to the private constructor, while the public
 * constructor takes the ID directly; equals and the cached hashCode depend on that ID alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 喂药任务已阅
 *
 */
public final class ReadFeedMedicineTaskRequest extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * Neither constructor substitutes this value, so an ID that was never given stays null rather
	 * than 0.
	 */
	public static final Long DEFAULT_FEEDMEDICINETASKID = 0L;

	/**
	 * 喂药任务ID
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long feedMedicineTaskId;

	public ReadFeedMedicineTaskRequest(Long feedMedicineTaskId)
	{
		this.feedMedicineTaskId = feedMedicineTaskId;
	}

	private ReadFeedMedicineTaskRequest(Builder builder)
	{
		this(builder.feedMedicineTaskId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof ReadFeedMedicineTaskRequest)) return false;
		return equals(feedMedicineTaskId, ((ReadFeedMedicineTaskRequest) o).feedMedicineTaskId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		// Zero marks the cache as empty; an ID of 0 hashes to 0, so that message recomputes on
		// every call, which stays correct.
		if (result == 0)
		{
			result = feedMedicineTaskId != null ? feedMedicineTaskId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ReadFeedMedicineTaskRequest>
	{

		public Long feedMedicineTaskId;

		public Builder() {}

		public Builder(ReadFeedMedicineTaskRequest message)
		{
			super(message);
			if (message == null) return;
			this.feedMedicineTaskId = message.feedMedicineTaskId;
		}

		/**
		 * 喂药任务ID
		 */
		public Builder feedMedicineTaskId(Long feedMedicineTaskId)
		{
			this.feedMedicineTaskId = feedMedicineTaskId;
			return this;
		}

		@Override
		public ReadFeedMedicineTaskRequest build()
		{
			// Fails when the REQUIRED ID is still null; the public constructor does no such check.
			checkRequiredFields();
			return new ReadFeedMedicineTaskRequest(this);
		}
	}
}
