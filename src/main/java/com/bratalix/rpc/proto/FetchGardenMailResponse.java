/*
 * Immutable protobuf reply to a garden mail fetch, holding a repeated list of GardenMail messages
 * and a required hasMore flag. Values set on the Builder reach the final fields through the
 * private constructor, and build() checks hasMore first; the public constructor skips that check.
 * The list is stored through immutableCopyOf. equals and hashCode cover both fields, with the hash
 * cached.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchGardenMailResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<GardenMail> DEFAULT_GARDENMAIL = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  @ProtoField(tag = 1, label = Label.REPEATED, messageType = GardenMail.class)
  public final List<GardenMail> gardenMail;

  @ProtoField(tag = 2, type = Datatype.BOOL, label = Label.REQUIRED)
  public final Boolean hasMore;

  public FetchGardenMailResponse(List<GardenMail> gardenMail, Boolean hasMore) {
    this.gardenMail = immutableCopyOf(gardenMail);
    this.hasMore = hasMore;
  }

  private FetchGardenMailResponse(Builder builder) {
    this(builder.gardenMail, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchGardenMailResponse)) return false;
    FetchGardenMailResponse o = (FetchGardenMailResponse) other;
    return equals(gardenMail, o.gardenMail)
        && equals(hasMore, o.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list starts the hash at 1; with hasMore true and a null list the result is 37 +
      // 1231 = 1268.
      result = gardenMail != null ? gardenMail.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchGardenMailResponse> {

    public List<GardenMail> gardenMail;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(FetchGardenMailResponse message) {
      super(message);
      if (message == null) return;
      this.gardenMail = copyOf(message.gardenMail);
      this.hasMore = message.hasMore;
    }

    public Builder gardenMail(List<GardenMail> gardenMail) {
      // checkForNulls rejects a list that holds null elements.
      this.gardenMail = checkForNulls(gardenMail);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public FetchGardenMailResponse build() {
      // Fails when hasMore is null; an unset gardenMail list is allowed.
      checkRequiredFields();
      return new FetchGardenMailResponse(this);
    }
  }
}
