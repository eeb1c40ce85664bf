/*
 * Wire protobuf response carrying two repeated string lists, hot and recommended. The Builder
 * fills each list through a setter that rejects null elements, and build() skips required-field
 * checks because both fields are repeated. The constructor stores an unmodifiable copy of each
 * list. equals compares both lists element by element in order, and hashCode combines them once
 * and then caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class FetchSearchKeywordsResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<String> DEFAULT_HOT = Collections.emptyList();
	public static final List<String> DEFAULT_RECOMMENDED = Collections.emptyList();

	@ProtoField(label = REPEATED, tag = 1, type = STRING)
	public final List<String> hot;

	@ProtoField(label = REPEATED, tag = 2, type = STRING)
	public final List<String> recommended;

	public FetchSearchKeywordsResponse(List<String> hot, List<String> recommended) {
		this.hot = immutableCopyOf(hot);
		this.recommended = immutableCopyOf(recommended);
	}

	private FetchSearchKeywordsResponse(Builder builder) {
		this(builder.hot, builder.recommended);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchSearchKeywordsResponse))
			return false;
		FetchSearchKeywordsResponse o = (FetchSearchKeywordsResponse) other;
		return equals(hot, o.hot) && equals(recommended, o.recommended);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = hot != null ? hot.hashCode() : 1;
			// A null recommended list counts as 1, as a null hot list does. With both lists empty,
			// each List.hashCode is 1, giving 1 * 37 + 1 = 38.
			result = result * 37 + (recommended != null ? recommended.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchSearchKeywordsResponse> {

		public List<String> hot;
		public List<String> recommended;

		public Builder() {
		}

		public Builder(FetchSearchKeywordsResponse message) {
			super(message);
			if (message == null)
				return;
			this.hot = copyOf(message.hot);
			// Each list is copied separately, so the builder can edit either one without affecting
			// the source message.
			this.recommended = copyOf(message.recommended);
		}

		public Builder hot(List<String> hot) {
			this.hot = checkForNulls(hot);
			return this;
		}

		public Builder recommended(List<String> recommended) {
			// Throws when the list is set if it holds a null element.
			this.recommended = checkForNulls(recommended);
			return this;
		}

		@Override
		public FetchSearchKeywordsResponse build() {
			return new FetchSearchKeywordsResponse(this);
		}
	}

}
