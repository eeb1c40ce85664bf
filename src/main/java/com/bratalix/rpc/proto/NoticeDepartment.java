/*
 * Immutable message linking a notice to a department, with member and read counts, an explicit
 * member id list and an all flag. The Builder collects the fields, and build() checks that
 * departmentId is present, then hands the builder to a private constructor that delegates to the
 * public one. Only memberUserIds passes through immutableCopyOf. equals compares all seven fields,
 * and hashCode caches the combined value in the Message base.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class NoticeDepartment extends Message {

  public static final Long DEFAULT_ID = 0L;
  public static final Long DEFAULT_NOTICEID = 0L;
  public static final Long DEFAULT_DEPARTMENTID = 0L;
  public static final Integer DEFAULT_MEMBERCOUNT = 0;
  public static final Integer DEFAULT_READEDCOUNT = 0;
  public static final List<Long> DEFAULT_MEMBERUSERIDS = Collections.emptyList();
  /**
   * As with the other defaults, this is not applied here; an unset all flag stays null on the
   * message.
   */
  public static final Boolean DEFAULT_ALL = false;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long id;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long noticeId;

  /**
   * departmentId is the only REQUIRED field, and only Builder.build() checks it; id and noticeId
   * may be absent.
   */
  @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long departmentId;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer memberCount;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer readedCount;

  @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> memberUserIds;

  @ProtoField(tag = 7, type = Datatype.BOOL)
  public final Boolean all;

  public NoticeDepartment(Long id, Long noticeId, Long departmentId, Integer memberCount,
      Integer readedCount, List<Long> memberUserIds, Boolean all) {
    this.id = id;
    this.noticeId = noticeId;
    this.departmentId = departmentId;
    this.memberCount = memberCount;
    this.readedCount = readedCount;
    this.memberUserIds = immutableCopyOf(memberUserIds);
    this.all = all;
  }

  private NoticeDepartment(Builder builder) {
    this(builder.id, builder.noticeId, builder.departmentId, builder.memberCount,
        builder.readedCount, builder.memberUserIds, builder.all);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NoticeDepartment)) return false;
    NoticeDepartment o = (NoticeDepartment) other;
    return equals(id, o.id)
        && equals(noticeId, o.noticeId)
        && equals(departmentId, o.departmentId)
        && equals(memberCount, o.memberCount)
        && equals(readedCount, o.readedCount)
        && equals(memberUserIds, o.memberUserIds)
        && equals(all, o.all);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With only departmentId 7 set, the steps are 0, 0*37+0=0, 0*37+7=7, 7*37=259, 259*37=9583,
      // then 9583*37+1=354572 for memberUserIds (null and empty both add 1), and finally
      // 354572*37=13119164. The value is cached unless it comes out as 0.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (noticeId != null ? noticeId.hashCode() : 0);
      result = result * 37 + (departmentId != null ? departmentId.hashCode() : 0);
      result = result * 37 + (memberCount != null ? memberCount.hashCode() : 0);
      result = result * 37 + (readedCount != null ? readedCount.hashCode() : 0);
      result = result * 37 + (memberUserIds != null ? memberUserIds.hashCode() : 1);
      result = result * 37 + (all != null ? all.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<NoticeDepartment> {

    public Long id;
    public Long noticeId;
    public Long departmentId;
    public Integer memberCount;
    public Integer readedCount;
    public List<Long> memberUserIds;
    public Boolean all;

    public Builder() {
      super();
    }

    /**
     * A null message gives an empty builder; memberUserIds is taken through copyOf rather than
     * shared with the source.
     */
    public Builder(NoticeDepartment message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.noticeId = message.noticeId;
      this.departmentId = message.departmentId;
      this.memberCount = message.memberCount;
      this.readedCount = message.readedCount;
      this.memberUserIds = copyOf(message.memberUserIds);
      this.all = message.all;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder noticeId(Long noticeId) {
      this.noticeId = noticeId;
      return this;
    }

    public Builder departmentId(Long departmentId) {
      this.departmentId = departmentId;
      return this;
    }

    public Builder memberCount(Integer memberCount) {
      this.memberCount = memberCount;
      return this;
    }

    public Builder readedCount(Integer readedCount) {
      this.readedCount = readedCount;
      return this;
    }

    public Builder memberUserIds(List<Long> memberUserIds) {
      // checkForNulls rejects a member id list that contains a null entry at the time it is set.
      this.memberUserIds = checkForNulls(memberUserIds);
      return this;
    }

    public Builder all(Boolean all) {
      this.all = all;
      return this;
    }

    @Override
    public NoticeDepartment build() {
      // Fails when departmentId is null; no other field is checked.
      checkRequiredFields();
      return new NoticeDepartment(this);
    }
  }

}
