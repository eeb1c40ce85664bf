/*
 * Wire message that asks the server to change the description of one growth-record media item: a
 * required int64 id (tag 1) and an optional string desc (tag 2). The Builder gathers the fields,
 * and build() checks the required id before handing itself to the private constructor.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 修改成长档案中一条媒体的描述
 */
public final class UpdateGrowMediaRequest extends Message {

  /**
   * Values for unset fields: id 0 and an empty description.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final String DEFAULT_DESC = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long id;

  @ProtoField(tag = 2, type = STRING)
  public final String desc;

  public UpdateGrowMediaRequest(Long id, String desc) {
    this.id = id;
    this.desc = desc;
  }

  private UpdateGrowMediaRequest(Builder builder) {
    this(builder.id, builder.desc);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateGrowMediaRequest)) return false;
    UpdateGrowMediaRequest o = (UpdateGrowMediaRequest) other;
    return equals(id, o.id)
        && equals(desc, o.desc);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Computed once and cached; for example, id 5 with desc null gives 5 * 37 + 0 = 185. A
      // result of 0 is not cached, so it is recomputed on each call.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (desc != null ? desc.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UpdateGrowMediaRequest> {

    public Long id;
    public String desc;

    public Builder() {
    }

    public Builder(UpdateGrowMediaRequest message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.desc = message.desc;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder desc(String desc) {
      this.desc = desc;
      return this;
    }

    @Override
    public UpdateGrowMediaRequest build() {
      // Rejects a builder whose id is null, since id is labeled REQUIRED; desc may stay null.
      checkRequiredFields();
      return new UpdateGrowMediaRequest(this);
    }
  }
}
