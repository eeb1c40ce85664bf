/*
 * Immutable protobuf reply to a feed fetch, holding a repeated list of Feed messages, required
 * hasMore and lastFetchTime values, an optional Activity and a repeated list of User messages. The
 * Builder collects the values and build() checks the two required fields. The private constructor
 * then routes everything through the public one, which stores both lists via immutableCopyOf.
 * equals and hashCode cover all five fields, and the hash is cached after first use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchFeedResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<Feed> DEFAULT_FEEDS = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;
  public static final Long DEFAULT_LASTFETCHTIME = 0L;
  /**
   * Schema defaults; nothing in this class puts them in place of unset fields.
   */
  public static final List<User> DEFAULT_ATTENDANCEBABIES = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED, messageType = Feed.class)
  public final List<Feed> feeds;

  @ProtoField(tag = 2, type = Datatype.BOOL, label = Label.REQUIRED)
  public final Boolean hasMore;

  @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long lastFetchTime;

  @ProtoField(tag = 4)
  public final Activity activity;

  @ProtoField(tag = 5, label = Label.REPEATED, messageType = User.class)
  public final List<User> attendanceBabies;

  public FetchFeedResponse(List<Feed> feeds, Boolean hasMore, Long lastFetchTime, Activity activity, List<User> attendanceBabies) {
    this.feeds = immutableCopyOf(feeds);
    this.hasMore = hasMore;
    this.lastFetchTime = lastFetchTime;
    this.activity = activity;
    this.attendanceBabies = immutableCopyOf(attendanceBabies);
  }

  private FetchFeedResponse(Builder builder) {
    // Delegating to the public constructor gives builder-made messages the same list handling as
    // directly made ones; setBuilder then hands the builder to the base Message.
    this(builder.feeds, builder.hasMore, builder.lastFetchTime, builder.activity, builder.attendanceBabies);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchFeedResponse)) return false;
    FetchFeedResponse o = (FetchFeedResponse) other;
    return equals(feeds, o.feeds)
        && equals(hasMore, o.hasMore)
        && equals(lastFetchTime, o.lastFetchTime)
        && equals(activity, o.activity)
        && equals(attendanceBabies, o.attendanceBabies);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1 rather than the 0 used for null scalars and messages. Example
      // with every field null: 1, 37, 1369, 50653, then 50653*37+1 = 1874162.
      result = feeds != null ? feeds.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      result = result * 37 + (lastFetchTime != null ? lastFetchTime.hashCode() : 0);
      result = result * 37 + (activity != null ? activity.hashCode() : 0);
      result = result * 37 + (attendanceBabies != null ? attendanceBabies.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchFeedResponse> {

    public List<Feed> feeds;
    public Boolean hasMore;
    public Long lastFetchTime;
    public Activity activity;
    public List<User> attendanceBabies;

    public Builder() {
    }

    public Builder(FetchFeedResponse message) {
      super(message);
      if (message == null) return;
      // Lists are taken with copyOf, while the scalars and the Activity are assigned directly; a
      // null message returns early and leaves every field null.
      this.feeds = copyOf(message.feeds);
      this.hasMore = message.hasMore;
      this.lastFetchTime = message.lastFetchTime;
      this.activity = message.activity;
      this.attendanceBabies = copyOf(message.attendanceBabies);
    }

    public Builder feeds(List<Feed> feeds) {
      // checkForNulls rejects a list that contains null elements.
      this.feeds = checkForNulls(feeds);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    public Builder lastFetchTime(Long lastFetchTime) {
      this.lastFetchTime = lastFetchTime;
      return this;
    }

    public Builder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    public Builder attendanceBabies(List<User> attendanceBabies) {
      this.attendanceBabies = checkForNulls(attendanceBabies);
      return this;
    }

    @Override
    public FetchFeedResponse build() {
      // Fails when hasMore or lastFetchTime is null; feeds, activity and attendanceBabies may be
      // left unset.
      checkRequiredFields();
      return new FetchFeedResponse(this);
    }
  }
}
