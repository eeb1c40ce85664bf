/*
 * Returns a page of department members as a Wire protobuf message: a repeated list of User (tag
 * 1), a required lastFetchTime (tag 4) and a required hasMore flag (tag 5). Builder collects the
 * three fields, and build() checks the two required scalars. The constructor passes members
 * through immutableCopyOf. Equality compares all three fields, and the hash is computed once and
 * cached.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchDepartmentMembersResponse extends Message {

  /**
   * These defaults serve readers; the constructor does not substitute them for nulls.
   */
  public static final List<User> DEFAULT_MEMBERS = Collections.emptyList();
  public static final Long DEFAULT_LASTFETCHTIME = 0L;
  public static final Boolean DEFAULT_HASMORE = false;
  private static final long serialVersionUID = 0;
  @ProtoField(tag = 1, messageType = User.class, label = Message.Label.REPEATED)
  public final List<User> members;
  @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long lastFetchTime;
  @ProtoField(tag = 5, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
  public final Boolean hasMore;

  private FetchDepartmentMembersResponse(Builder builder) {
    this(builder.members, builder.lastFetchTime, builder.hasMore);
    setBuilder(builder);
  }

  public FetchDepartmentMembersResponse(List<User> members, Long lastFetchTime, Boolean hasMore) {
    this.members = immutableCopyOf(members);
    this.lastFetchTime = lastFetchTime;
    this.hasMore = hasMore;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchDepartmentMembersResponse)) return false;
    FetchDepartmentMembersResponse other = (FetchDepartmentMembersResponse) o;
    return equals(members, other.members)
        && equals(lastFetchTime, other.lastFetchTime)
        && equals(hasMore, other.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The three fields are folded with a factor of 37, and null members count as 1, like an empty
    // list. For example, empty members, lastFetchTime 10 and hasMore true give ((1*37)+10)*37+1231
    // = 2970, since Boolean.TRUE hashes to 1231.
    return result != 0 ? result : (hashCode = (((((members != null ? members.hashCode() : 1) * 37) + (lastFetchTime != null ? lastFetchTime.hashCode() : 0)) * 37) + (hasMore != null ? hasMore.hashCode() : 0)));
  }

  public static final class Builder extends Message.Builder<FetchDepartmentMembersResponse> {

    public List<User> members;
    public Long lastFetchTime;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(FetchDepartmentMembersResponse message) {
      super(message);
      if (message == null) return;
      this.members = copyOf(message.members);
      this.lastFetchTime = message.lastFetchTime;
      this.hasMore = message.hasMore;
    }

    public Builder members(List<User> members) {
      // Null elements in members are rejected here, when the list is set.
      this.members = checkForNulls(members);
      return this;
    }

    public Builder lastFetchTime(Long lastFetchTime) {
      this.lastFetchTime = lastFetchTime;
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public FetchDepartmentMembersResponse build() {
      // Only lastFetchTime and hasMore are required; an unset members list passes this check.
      checkRequiredFields();
      return new FetchDepartmentMembersResponse(this);
    }
  }
}
