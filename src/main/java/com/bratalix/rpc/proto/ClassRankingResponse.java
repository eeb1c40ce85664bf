/*
 * Immutable Wire protobuf message carrying a repeated list of ScoreClass entries (tag 1). The
 * Builder takes the list through a setter that runs checkForNulls, and the constructor stores it
 * through immutableCopyOf. The list is not required, so build() makes no required-field check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class ClassRankingResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<ScoreClass> DEFAULT_CLASSES = Collections.emptyList();

  @ProtoField(tag = 1, messageType = ScoreClass.class, label = REPEATED)
  public final List<ScoreClass> classes;

  public ClassRankingResponse(List<ScoreClass> classes) {
    this.classes = immutableCopyOf(classes);
  }

  private ClassRankingResponse(Builder builder) {
    this(builder.classes);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClassRankingResponse)) return false;
    return equals(classes, ((ClassRankingResponse) other).classes);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Tests and fills the cache in one expression. A null list hashes to 1, otherwise
    // List.hashCode is used, and the result is stored in the inherited field; a stored 0 is
    // treated as not yet computed.
    return result != 0 ? result : (hashCode = classes != null ? classes.hashCode() : 1);
  }

  public static final class Builder extends Message.Builder<ClassRankingResponse> {

    public List<ScoreClass> classes;

    public Builder() {
    }

    public Builder(ClassRankingResponse message) {
      super(message);
      if (message == null) return;
      this.classes = copyOf(message.classes);
    }

    public Builder classes(List<ScoreClass> classes) {
      this.classes = checkForNulls(classes);
      return this;
    }

    @Override
    public ClassRankingResponse build() {
      return new ClassRankingResponse(this);
    }
  }
}
