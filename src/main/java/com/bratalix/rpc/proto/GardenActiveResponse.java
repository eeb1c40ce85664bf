/*
 * Wire protobuf reply with two optional 32-bit integers, activeValue and totalValue. Builder
 * collects them, and build() passes them straight to the private constructor without validation,
 * so either may be null. equals compares both values; hashCode folds them together in tag order
 * and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class GardenActiveResponse extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Fallback constants; both fields stay null when unset rather than taking these zeros.
   */
  public static final Integer DEFAULT_ACTIVEVALUE = 0;
  public static final Integer DEFAULT_TOTALVALUE = 0;

  /**
   * 活跃度值
   */
  @ProtoField(tag = 1, type = INT32)
  public final Integer activeValue;

  /**
   * 总得活跃值
   */
  @ProtoField(tag = 2, type = INT32)
  public final Integer totalValue;

  /**
   * Stores the values as given; no relation between the two is enforced.
   */
  public GardenActiveResponse(Integer activeValue, Integer totalValue) {
    this.activeValue = activeValue;
    this.totalValue = totalValue;
  }

  private GardenActiveResponse(Builder builder) {
    this(builder.activeValue, builder.totalValue);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GardenActiveResponse)) return false;
    GardenActiveResponse o = (GardenActiveResponse) other;
    return equals(activeValue, o.activeValue)
        && equals(totalValue, o.totalValue);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = activeValue != null ? activeValue.hashCode() : 0;
      // e.g. activeValue 3 and totalValue 10 give 3*37+10 = 121, while swapping them gives 10*37+3
      // = 373, so order matters.
      result = result * 37 + (totalValue != null ? totalValue.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GardenActiveResponse> {

    public Integer activeValue;
    public Integer totalValue;

    public Builder() {
    }

    public Builder(GardenActiveResponse GardenActiveResponse) {
      super(GardenActiveResponse);
      // A null source leaves both values null.
      if (GardenActiveResponse == null) return;
      this.activeValue = GardenActiveResponse.activeValue;
      this.totalValue = GardenActiveResponse.totalValue;
    }

    /**
     * 活跃度值
     */
    public Builder activeValue(Integer activeValue) {
      this.activeValue = activeValue;
      return this;
    }

    /**
     * 总得活跃值
     */
    public Builder totalValue(Integer totalValue) {
      this.totalValue = totalValue;
      return this;
    }

    @Override
    public GardenActiveResponse build() {
      // Neither field is required, so build() performs no check.
      return new GardenActiveResponse(this);
    }
  }
}
