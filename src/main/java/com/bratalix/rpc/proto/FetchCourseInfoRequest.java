/*
 * Describes a paged request for course listings: an optional course-type id, a required page
 * number, and an optional order number marking the last item already fetched. Builder collects the
 * three values, and build rejects a missing page number before constructing; the public
 * constructor skips that check. equals compares all three fields. hashCode folds them in
 * declaration order with a multiplier of 37 and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchCourseInfoRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_COURSETYPEID = 0L;
	public static final Integer DEFAULT_PAGENUM = 0;
	public static final Long DEFAULT_ORDERNUM = 0L;

	/**
	 * 开课分类编号
	 */
	@ProtoField(tag = 1, type = INT64)
	public final Long courseTypeId;

	/**
	 * 页码
	 */
	@ProtoField(tag = 2, type = INT32, label = REQUIRED)
	public final Integer pageNum;

	/**
	 * 上次拉取到的最大的开课编号
	 */
	@ProtoField(tag = 3, type = INT64)
	public final Long orderNum;

	public FetchCourseInfoRequest(Long courseTypeId, Integer pageNum, Long orderNum) {
		this.courseTypeId = courseTypeId;
		this.pageNum = pageNum;
		this.orderNum = orderNum;
	}

	private FetchCourseInfoRequest(Builder builder) {
		this(builder.courseTypeId, builder.pageNum, builder.orderNum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchCourseInfoRequest))
			return false;
		FetchCourseInfoRequest o = (FetchCourseInfoRequest) other;
		return equals(courseTypeId, o.courseTypeId) && equals(pageNum, o.pageNum) && equals(orderNum, o.orderNum);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Null fields count as 0, so with courseTypeId null, pageNum 2 and orderNum 10 the hash is
		// (0 * 37 + 2) * 37 + 10 = 84.
		if (result == 0) {
			result = courseTypeId != null ? courseTypeId.hashCode() : 0;
			result = result * 37 + (pageNum != null ? pageNum.hashCode() : 0);
			result = result * 37 + (orderNum != null ? orderNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchCourseInfoRequest> {

		public Long courseTypeId;
		public Integer pageNum;
		public Long orderNum;

		public Builder() {
		}

		/**
		 * Passing null returns an empty builder. Otherwise all three values are taken over so one
		 * can be changed before rebuilding.
		 */
		public Builder(FetchCourseInfoRequest message) {
			super(message);
			if (message == null)
				return;
			this.courseTypeId = message.courseTypeId;
			this.pageNum = message.pageNum;
			this.orderNum = message.orderNum;
		}

		public Builder courseTypeId(Long courseTypeId) {
			this.courseTypeId = courseTypeId;
			return this;
		}

		public Builder pageNum(Integer pageNum) {
			this.pageNum = pageNum;
			return this;
		}

		public Builder orderNum(Long orderNum) {
			this.orderNum = orderNum;
			return this;
		}

		@Override
		public FetchCourseInfoRequest build() {
			// Only pageNum is REQUIRED, so leaving courseTypeId or orderNum null still builds a
			// message.
			checkRequiredFields();
			return new FetchCourseInfoRequest(this);
		}
	}

}
