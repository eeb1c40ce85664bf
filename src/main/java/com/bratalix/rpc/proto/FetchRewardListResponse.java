/*
 * Wire protobuf response holding a repeated list of LevelReward messages in the field
 * LevelRewards. The Builder validates and stores the list, and build() needs no required-field
 * check. The constructor keeps an unmodifiable copy, which equals compares and hashCode hashes
 * once.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class FetchRewardListResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<LevelReward> DEFAULT_LEVELREWARDS = Collections.emptyList();

	@ProtoField(label = REPEATED, messageType = LevelReward.class, tag = 1)
	public final List<LevelReward> LevelRewards;

	public FetchRewardListResponse(List<LevelReward> LevelRewards) {
		// Copied into an unmodifiable list, so neither the caller nor the builder can change it
		// afterwards.
		this.LevelRewards = immutableCopyOf(LevelRewards);
	}

	private FetchRewardListResponse(Builder builder) {
		this(builder.LevelRewards);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchRewardListResponse))
			return false;
		return equals(LevelRewards, ((FetchRewardListResponse) other).LevelRewards);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The list hash folds in each LevelReward's own hashCode, so the first call walks
			// every element before the result is cached.
			result = LevelRewards != null ? LevelRewards.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchRewardListResponse> {

		public List<LevelReward> LevelRewards;

		public Builder() {
		}

		public Builder(FetchRewardListResponse message) {
			super(message);
			if (message == null)
				return;
			// Gives the builder its own mutable copy. A null message skips this step and leaves
			// the list null.
			this.LevelRewards = copyOf(message.LevelRewards);
		}

		public Builder LevelRewards(List<LevelReward> LevelRewards) {
			// Throws if any element is null; a null list is accepted as is.
			this.LevelRewards = checkForNulls(LevelRewards);
			return this;
		}

		@Override
		public FetchRewardListResponse build() {
			return new FetchRewardListResponse(this);
		}
	}

}
