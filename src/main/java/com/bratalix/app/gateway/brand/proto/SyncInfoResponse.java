/*
 * Wire protocol-buffer message that reports growth-record sync: a repeated list of per-child
 * SyncChild entries (tag 1) and one overall SyncStatus (tag 2). Messages are immutable. A Builder
 * collects the fields, and build() hands itself to the private constructor, which runs the public
 * one and then setBuilder.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 成长档案同步情况: 每个孩子的同步进度和总的同步状态
 */
public final class SyncInfoResponse extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Values for fields left unset: no children and NOT_SYNC.
	 */
	public static final List<SyncChild> DEFAULT_CHILDS = Collections.emptyList();
	public static final SyncStatus DEFAULT_STATUS = SyncStatus.NOT_SYNC;

	@ProtoField(tag = 1, messageType = SyncChild.class, label = Label.REPEATED)
	public final List<SyncChild> childs;

	@ProtoField(tag = 2, type = Datatype.ENUM)
	public final SyncStatus status;

	public SyncInfoResponse(List<SyncChild> childs, SyncStatus status) {
		this.childs = immutableCopyOf(childs);
		this.status = status;
	}

	private SyncInfoResponse(Builder builder) {
		this(builder.childs, builder.status);
		// Lets Message also take over the builder's unknown fields.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof SyncInfoResponse)) {
			return false;
		}
		SyncInfoResponse other = (SyncInfoResponse) o;
		return equals(childs, other.childs) && equals(status, other.status);
	}

	@Override
	public int hashCode() {
		// Cached in Message's hashCode field, where 0 means not computed yet, so a result of
		// exactly 0 is recomputed on every call. A null childs counts as 1, and then status is
		// folded in with factor 37.
		int result = hashCode;
		if (result == 0) {
			result = childs != null ? childs.hashCode() : 1;
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SyncInfoResponse> {

		public List<SyncChild> childs;

		public SyncStatus status;

		public Builder() {
		}

		public Builder(SyncInfoResponse message) {
			super(message);
			if (message == null)
				return;
			this.childs = copyOf(message.childs);
			this.status = message.status;
		}

		public Builder childs(List<SyncChild> childs) {
			// checkForNulls rejects a list that holds null elements.
			this.childs = checkForNulls(childs);
			return this;
		}

		public Builder status(SyncStatus status) {
			this.status = status;
			return this;
		}

		@Override
		public SyncInfoResponse build() {
			return new SyncInfoResponse(this);
		}
	}
}
