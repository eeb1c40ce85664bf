/*
 * Empty acknowledgement message for a comment edit; it carries no fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class EditCourseCommentResponse extends Message {

  private static final long serialVersionUID = 0L;

  public EditCourseCommentResponse() {
  }

  private EditCourseCommentResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // Because there are no fields, any two instances are equal, so hashCode returns the constant 0
    // to stay consistent.
    return (other instanceof EditCourseCommentResponse);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<EditCourseCommentResponse> {

    public Builder() {
    }

    public Builder(EditCourseCommentResponse message) {
      super(message);
    }

    @Override
    public EditCourseCommentResponse build() {
      // There are no required fields, so build skips the check.
      return new EditCourseCommentResponse(this);
    }
  }
}
