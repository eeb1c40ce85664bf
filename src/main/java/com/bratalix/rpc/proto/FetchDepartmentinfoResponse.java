/*
 * Wraps the single Department returned for a department lookup at required tag 1. A Builder
 * gathers it and build() checks that it is present, while equality and hashing delegate to the
 * Department itself.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchDepartmentinfoResponse extends Message {

	private static final long serialVersionUID = 0L;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1)
	public final Department department;

	public FetchDepartmentinfoResponse(Department department) {
		this.department = department;
	}

	private FetchDepartmentinfoResponse(Builder builder) {
		this(builder.department);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchDepartmentinfoResponse))
			return false;
		FetchDepartmentinfoResponse o = (FetchDepartmentinfoResponse) other;
		return equals(department, o.department);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is just the Department's own hash, cached unless it is 0, and a null department
		// also yields 0.
		if (result == 0) {
			result = department != null ? department.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<FetchDepartmentinfoResponse> {

		public Department department;

		public Builder() {
		}

		public Builder(FetchDepartmentinfoResponse message) {
			super(message);
			if (message == null)
				return;
			// Only the reference is assigned, so the builder and the source message point at the
			// same Department object.
			this.department = message.department;
		}

		public Builder department(Department department) {
			this.department = department;
			return this;
		}

		@Override
		public FetchDepartmentinfoResponse build() {
			checkRequiredFields();
			return new FetchDepartmentinfoResponse(this);
		}
	}

}
