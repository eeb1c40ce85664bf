/*
 * Requests one page of the course list and carries just a required page number. Builder.build
 * rejects a builder whose page is still null, while the public constructor accepts any value, null
 * included. equals and hashCode depend on the page alone, and the hash is cached after its first
 * nonzero computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchCourseListRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_PAGE = 0;

	/**
	 * 页码
	 */
	@ProtoField(tag = 1, type = INT32, label = REQUIRED)
	public final Integer page;

	public FetchCourseListRequest(Integer page) {
		this.page = page;
	}

	private FetchCourseListRequest(Builder builder) {
		this(builder.page);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchCourseListRequest))
			return false;
		FetchCourseListRequest o = (FetchCourseListRequest) other;
		return equals(page, o.page);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Page 5 hashes to 5. Page 0 hashes to 0, which leaves the cache looking empty, so the
			// hash is recomputed on the next call.
			result = page != null ? page.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchCourseListRequest> {

		public Integer page;

		public Builder() {
		}

		public Builder(FetchCourseListRequest message) {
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
		public FetchCourseListRequest build() {
			checkRequiredFields();
			return new FetchCourseListRequest(this);
		}
	}

}
