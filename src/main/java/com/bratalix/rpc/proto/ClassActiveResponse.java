/*
 * Immutable Wire protobuf message returning one page of ClassActive entries (repeated tag 1) plus
 * a required hasMore flag (tag 2) telling whether more pages follow. The Builder collects the list
 * and the flag, and build() checks that hasMore is set. The constructor stores the list through
 * immutableCopyOf. equals and the cached hashCode cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ClassActiveResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<ClassActive> DEFAULT_CLASSACTIVELIST = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  @ProtoField(tag = 1, messageType = ClassActive.class, label = REPEATED)
  public final List<ClassActive> classActiveList;

  @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
  public final Boolean hasMore;

  public ClassActiveResponse(List<ClassActive> classActiveList, Boolean hasMore) {
    this.classActiveList = immutableCopyOf(classActiveList);
    this.hasMore = hasMore;
  }

  private ClassActiveResponse(Builder builder) {
    this(builder.classActiveList, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClassActiveResponse)) return false;
    ClassActiveResponse o = (ClassActiveResponse) other;
    return equals(classActiveList, o.classActiveList)
        && equals(hasMore, o.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list seeds the hash with 1, the same value an empty list's List.hashCode gives. For
      // example, an empty list with hasMore true gives 1*37+1231=1268.
      result = classActiveList != null ? classActiveList.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ClassActiveResponse> {

    public List<ClassActive> classActiveList;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(ClassActiveResponse message) {
      super(message);
      if (message == null) return;
      // The list goes through copyOf on its way into the builder, while the scalar flag is
      // assigned directly.
      this.classActiveList = copyOf(message.classActiveList);
      this.hasMore = message.hasMore;
    }

    public Builder classActiveList(List<ClassActive> classActiveList) {
      // The setter passes the list through checkForNulls before storing it; the scalar setter
      // below has no such step.
      this.classActiveList = checkForNulls(classActiveList);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public ClassActiveResponse build() {
      // Only hasMore is required, so a missing hasMore fails here while an unset list is allowed.
      checkRequiredFields();
      return new ClassActiveResponse(this);
    }
  }
}
