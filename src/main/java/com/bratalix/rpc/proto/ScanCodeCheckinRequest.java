/*
 * Carries a scan-code check-in or check-out as a Wire protobuf message: a card code, user id and
 * child id, all optional, plus a required 64-bit check-in time. Only checkinTime is enforced, by
 * build() through checkRequiredFields; the other three may all be null without build() failing.
 * Equality covers all four fields, and the hash is cached after first use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ScanCodeCheckinRequest extends Message {

  /**
   * Defaults for absent fields, 0L for each numeric value; the constructors never apply them, so
   * an unset field stays null.
   */
  public static final String DEFAULT_CARDCODE = "";
  public static final Long DEFAULT_USERID = 0L;
  public static final Long DEFAULT_CHECKINTIME = 0L;
  public static final Long DEFAULT_CHILDID = 0L;

  private static final long serialVersionUID = 0L;

  /**
   * 签卡码
   */
  @ProtoField(tag = 1, type = STRING)
  public final String cardCode;

  /**
   * 用户id
   */
  @ProtoField(tag = 2, type = INT64)
  public final Long userId;

  /**
   * 签到时间/签退
   */
  @ProtoField(tag = 3, type = INT64, label = REQUIRED)
  public final Long checkinTime;

  /**
   * 孩子id
   */
  @ProtoField(tag = 4, type = INT64)
  public final Long childId;

  public ScanCodeCheckinRequest(String cardCode, Long userId, Long checkinTime, Long childId) {
    this.cardCode = cardCode;
    this.userId = userId;
    this.checkinTime = checkinTime;
    this.childId = childId;
  }

  private ScanCodeCheckinRequest(Builder builder) {
    this(builder.cardCode, builder.userId, builder.checkinTime, builder.childId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScanCodeCheckinRequest)) return false;
    ScanCodeCheckinRequest o = (ScanCodeCheckinRequest) other;
    return equals(cardCode, o.cardCode)
        && equals(userId, o.userId)
        && equals(checkinTime, o.checkinTime)
        && equals(childId, o.childId);
  }

  @Override
  public int hashCode() {
    // Fields fold in declaration order, each step multiplying by 37. Example: cardCode null,
    // userId 2, checkinTime 0, childId null gives 0, then 2, then 74, then 2738.
    int result = hashCode;
    if (result == 0) {
      result = cardCode != null ? cardCode.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (checkinTime != null ? checkinTime.hashCode() : 0);
      result = result * 37 + (childId != null ? childId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ScanCodeCheckinRequest> {

    public String cardCode;
    public Long userId;
    public Long checkinTime;
    public Long childId;

    public Builder() {
    }

    public Builder(ScanCodeCheckinRequest message) {
      super(message);
      if (message == null) return;
      this.cardCode = message.cardCode;
      this.userId = message.userId;
      this.checkinTime = message.checkinTime;
      this.childId = message.childId;
    }

    public Builder cardCode(String cardCode) {
      this.cardCode = cardCode;
      return this;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder checkinTime(Long checkinTime) {
      this.checkinTime = checkinTime;
      return this;
    }

    public Builder childId(Long childId) {
      this.childId = childId;
      return this;
    }

    /**
     * Throws when checkinTime is null; cardCode, userId and childId are not checked.
     */
    @Override
    public ScanCodeCheckinRequest build() {
      checkRequiredFields();
      return new ScanCodeCheckinRequest(this);
    }
  }
}
