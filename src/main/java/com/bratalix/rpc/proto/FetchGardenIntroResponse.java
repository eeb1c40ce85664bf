/*
 * Immutable protobuf reply to a garden intro fetch, holding an optional Post message and two
 * optional strings, postHtml and postUrl. Values set on the Builder pass through the private
 * constructor into final fields. build() runs no required-field check because every field is
 * optional. equals and hashCode compare all three fields, and the hash is cached in the base
 * class.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchGardenIntroResponse extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults; unset fields stay null, and nothing in this class swaps these values in.
   */
  public static final String DEFAULT_POSTHTML = "";
  public static final String DEFAULT_POSTURL = "";

  @ProtoField(tag = 1)
  public final Post post;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String postHtml;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String postUrl;

  public FetchGardenIntroResponse(Post post, String postHtml, String postUrl) {
    this.post = post;
    this.postHtml = postHtml;
    this.postUrl = postUrl;
  }

  private FetchGardenIntroResponse(Builder builder) {
    this(builder.post, builder.postHtml, builder.postUrl);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchGardenIntroResponse)) return false;
    FetchGardenIntroResponse o = (FetchGardenIntroResponse) other;
    return equals(post, o.post)
        && equals(postHtml, o.postHtml)
        && equals(postUrl, o.postUrl);
  }

  @Override
  public int hashCode() {
    // 0 marks a hash not yet computed; when post and both strings are null the result is 0 again,
    // so that case is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = post != null ? post.hashCode() : 0;
      result = result * 37 + (postHtml != null ? postHtml.hashCode() : 0);
      result = result * 37 + (postUrl != null ? postUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchGardenIntroResponse> {

    public Post post;
    public String postHtml;
    public String postUrl;

    public Builder() {
    }

    public Builder(FetchGardenIntroResponse message) {
      super(message);
      if (message == null) return;
      this.post = message.post;
      this.postHtml = message.postHtml;
      this.postUrl = message.postUrl;
    }

    public Builder post(Post post) {
      this.post = post;
      return this;
    }

    public Builder postHtml(String postHtml) {
      this.postHtml = postHtml;
      return this;
    }

    public Builder postUrl(String postUrl) {
      this.postUrl = postUrl;
      return this;
    }

    @Override
    public FetchGardenIntroResponse build() {
      // There is no checkRequiredFields call, so an empty Builder yields a message with all three
      // fields null.
      return new FetchGardenIntroResponse(this);
    }
  }
}
