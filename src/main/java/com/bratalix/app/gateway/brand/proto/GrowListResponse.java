/*
 * Wire protobuf message returning a list of BrandGrow entries for a child id, together with a
 * boolean hasMore. The public constructor stores an immutable copy of the list, so the caller
 * cannot change it afterwards. The Builder keeps its own mutable copy for editing, and build()
 * insists that childId is set. equals and hashCode compare the id, the list element by element,
 * and the flag.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GrowListResponse extends Message {

  public static final Long DEFAULT_CHILDID = 0L;
  public static final List<BrandGrow> DEFAULT_BRANDGROWS = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long childId;

  @ProtoField(tag = 2, messageType = BrandGrow.class, label = REPEATED)
  public final List<BrandGrow> brandGrows;

  @ProtoField(tag = 3, type = BOOL)
  public final Boolean hasMore;

  public GrowListResponse(Long childId, List<BrandGrow> brandGrows, Boolean hasMore) {
    this.childId = childId;
    // immutableCopyOf detaches the message from the caller's list, so later edits to that list are
    // not seen here.
    this.brandGrows = immutableCopyOf(brandGrows);
    this.hasMore = hasMore;
  }

  private GrowListResponse(Builder builder) {
    this(builder.childId, builder.brandGrows, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GrowListResponse)) return false;
    GrowListResponse o = (GrowListResponse) other;
    return equals(childId, o.childId)
        && equals(brandGrows, o.brandGrows)
        && equals(hasMore, o.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = childId != null ? childId.hashCode() : 0;
      // A null list adds 1, the same value the List contract gives an empty list, so both forms
      // hash alike.
      result = result * 37 + (brandGrows != null ? brandGrows.hashCode() : 1);
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GrowListResponse> {

    public Long childId;
    public List<BrandGrow> brandGrows;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(GrowListResponse message) {
      super(message);
      if (message == null) return;
      this.childId = message.childId;
      // copyOf gives the builder its own editable list rather than the message's immutable one.
      this.brandGrows = copyOf(message.brandGrows);
      this.hasMore = message.hasMore;
    }

    public Builder childId(Long childId) {
      this.childId = childId;
      return this;
    }

    public Builder brandGrows(List<BrandGrow> brandGrows) {
      // Throws a NullPointerException for a list containing a null element, before anything is
      // stored.
      this.brandGrows = checkForNulls(brandGrows);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public GrowListResponse build() {
      checkRequiredFields();
      return new GrowListResponse(this);
    }
  }
}
