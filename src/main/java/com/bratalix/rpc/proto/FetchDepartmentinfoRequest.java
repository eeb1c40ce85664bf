/*
 * Requests one department by a required 64-bit departmentId at tag 1, its only field, and build()
 * insists that the field is set before it creates the message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchDepartmentinfoRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_DEPARTMENTID = 0L;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
	public final Long departmentId;

	public FetchDepartmentinfoRequest(Long departmentId) {
		this.departmentId = departmentId;
	}

	private FetchDepartmentinfoRequest(Builder builder) {
		this(builder.departmentId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchDepartmentinfoRequest))
			return false;
		FetchDepartmentinfoRequest o = (FetchDepartmentinfoRequest) other;
		return equals(departmentId, o.departmentId);
	}

	@Override
	public int hashCode() {
		// The hash is cached unless it is 0. A departmentId of 5 hashes to 5, while 0 or null give
		// 0 and are therefore recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = departmentId != null ? departmentId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<FetchDepartmentinfoRequest> {

		public Long departmentId;

		public Builder() {
		}

		public Builder(FetchDepartmentinfoRequest message) {
			super(message);
			// A null source leaves the builder empty, so departmentId stays null until it is set.
			if (message == null)
				return;
			this.departmentId = message.departmentId;
		}

		public Builder departmentId(Long departmentId) {
			this.departmentId = departmentId;
			return this;
		}

		@Override
		public FetchDepartmentinfoRequest build() {
			checkRequiredFields();
			return new FetchDepartmentinfoRequest(this);
		}
	}

}
