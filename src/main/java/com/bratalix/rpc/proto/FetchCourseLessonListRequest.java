/*
 * Asks for one page of course lessons and carries nothing but the required page number. A Builder
 * collects the page, and build refuses to construct while it is null. equals and hashCode depend
 * only on that number.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchCourseLessonListRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_PAGE = 0;

	/**
	 * 页码
	 */
	@ProtoField(tag = 1, type = INT32, label = REQUIRED)
	public final Integer page;

	public FetchCourseLessonListRequest(Integer page) {
		this.page = page;
	}

	private FetchCourseLessonListRequest(Builder builder) {
		this(builder.page);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchCourseLessonListRequest))
			return false;
		FetchCourseLessonListRequest o = (FetchCourseLessonListRequest) other;
		return equals(page, o.page);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// An Integer hashes to its own value, so page 3 caches 3. Page 0 or a null page gives
			// 0, which is recomputed on each call because 0 marks the cache as empty.
			result = page != null ? page.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchCourseLessonListRequest> {

		public Integer page;

		public Builder() {
		}

		/**
		 * A null message yields a builder whose page is still null, which build then rejects.
		 */
		public Builder(FetchCourseLessonListRequest message) {
			super(message);
			if (message == null)
				return;
			this.page = message.page;
		}

		public Builder page(Integer page) {
			this.page = page;
			return this;
		}

		@Override
		public FetchCourseLessonListRequest build() {
			checkRequiredFields();
			return new FetchCourseLessonListRequest(this);
		}
	}

}
