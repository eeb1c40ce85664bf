/*
 * Requests the lessons of one course, identified by a single required 64-bit id. Builder.build
 * checks that the id is set before constructing. equals and hashCode use only that id, and the
 * hash is cached after its first nonzero computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchCourseLessonRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_COURSEID = 0L;

	/**
	 * 开课ID
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long courseId;

	public FetchCourseLessonRequest(Long courseId) {
		this.courseId = courseId;
	}

	private FetchCourseLessonRequest(Builder builder) {
		this(builder.courseId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchCourseLessonRequest))
			return false;
		FetchCourseLessonRequest o = (FetchCourseLessonRequest) other;
		return equals(courseId, o.courseId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A Long hashes as the XOR of its high and low halves, so id 42 gives 42. Id 0 or null
			// gives 0, which is recomputed on every call.
			result = courseId != null ? courseId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchCourseLessonRequest> {

		public Long courseId;

		public Builder() {
		}

		/**
		 * Taking over the id lets a caller start from an existing request, retarget it and
		 * rebuild.
		 */
		public Builder(FetchCourseLessonRequest message) {
			super(message);
			if (message == null)
				return;
			this.courseId = message.courseId;
		}

		public Builder courseId(Long courseId) {
			this.courseId = courseId;
			return this;
		}

		@Override
		public FetchCourseLessonRequest build() {
			checkRequiredFields();
			return new FetchCourseLessonRequest(this);
		}
	}

}
