/*
 * Groups a list of Post messages under an optional id as a Wire protobuf message. The Builder
 * rejects lists holding null elements, and the constructor stores an immutable copy of whatever
 * list it receives. build() constructs directly without a required-field check, since no field
 * here is REQUIRED.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;

public final class PostGroup extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ID = 0L;
  public static final List<Post> DEFAULT_POST = Collections.emptyList();

  /**
   * 分组ID
   */
  @ProtoField(tag = 1, type = INT64)
  public final Long id;

  /**
   * 分组内容列表
   */
  @ProtoField(tag = 2, messageType = Post.class, label = REPEATED)
  public final List<Post> post;

  public PostGroup(Long id, List<Post> post) {
    this.id = id;
    // Stores an immutable copy, so later changes to the caller's list do not reach this message.
    this.post = immutableCopyOf(post);
  }

  private PostGroup(Builder builder) {
    this(builder.id, builder.post);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PostGroup)) return false;
    PostGroup other = (PostGroup) o;
    return equals(id, other.id)
        && equals(post, other.post);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      // A null list adds 1, and an empty list also hashes to 1 under the List contract. So id = 2
      // with either a null or an empty list gives 2 * 37 + 1 = 75.
      result = result * 37 + (post != null ? post.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PostGroup> {

    public Long id;
    public List<Post> post;

    public Builder() {
    }

    public Builder(PostGroup message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.post = copyOf(message.post);
    }

    /**
     * 分组ID
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    /**
     * 分组内容列表
     */
    public Builder post(List<Post> post) {
      // A list holding null elements is rejected here, so no null Post reaches the constructor.
      this.post = checkForNulls(post);
      return this;
    }

    @Override
    public PostGroup build() {
      return new PostGroup(this);
    }
  }
}
