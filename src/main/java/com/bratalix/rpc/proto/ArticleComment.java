/*
 * Immutable Wire protobuf message for one comment, nested so that comments can form a chain. It
 * has a required id, text, creation value, author id and author name, an optional avatar string
 * and an optional ArticleComment under tag 7. Instances come from the public constructor, which
 * stores the arguments as given, or from Builder.build, which checks the REQUIRED fields before
 * handing the builder to the private constructor. equals and hashCode walk every field, including
 * the nested comment.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ArticleComment extends Message
{

  private static final long serialVersionUID = 0L;
  /**
   * These defaults are not applied by either constructor, so a builder field that is never set
   * stays null in the built message.
   */
  public static final Long DEFAULT_ID = Long.valueOf(0L);
  public static final String DEFAULT_CONTENT = "";
  public static final Long DEFAULT_CREATEON = Long.valueOf(0L);
  public static final Long DEFAULT_AUTHORID = Long.valueOf(0L);
  public static final String DEFAULT_AUTHORNAME = "";
  public static final String DEFAULT_AUTHORAVATAR = "";

  @ProtoField(tag=1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long id;

  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String content;

  @ProtoField(tag=3, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long createOn;

  @ProtoField(tag=4, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long authorId;

  @ProtoField(tag=5, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String authorName;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public final String authorAvatar;

  /**
   * This field refers to the same message type, so equals and hashCode recurse into it, and their
   * cost grows with the length of the nested chain.
   */
  @ProtoField(tag=7)
  public final ArticleComment comment;

  /**
   * This constructor checks no required fields, so null can reach any field by this path.
   */
  public ArticleComment(Long id, String content, Long createOn, Long authorId, String authorName, String authorAvatar, ArticleComment comment)
  {
    this.id = id;
    this.content = content;
    this.createOn = createOn;
    this.authorId = authorId;
    this.authorName = authorName;
    this.authorAvatar = authorAvatar;
    this.comment = comment;
  }

  /**
   * Its only caller is Builder.build, after validation. The fields are assigned first, and only
   * then is the builder passed to the Message base class.
   */
  private ArticleComment(ArticleComment.Builder builder)
  {
    this(builder.id, builder.content, builder.createOn, builder.authorId, builder.authorName, builder.authorAvatar, builder.comment);
    setBuilder(builder);
  }

  /**
   * Fields are compared in tag order, and the first mismatch ends the comparison. result is reset
   * to false at each level, so only passing all seven comparisons sets it true.
   */
  public boolean equals(Object other)
  {
    boolean result;
    if (other == this)
    {
      result = true;
    }
    else
    {
      boolean sameType = other instanceof ArticleComment;
      result = false;
      if (sameType)
      {
        ArticleComment o = (ArticleComment)other;
        boolean idEqual = equals(this.id, o.id);
        result = false;
        if (idEqual)
        {
          boolean contentEqual = equals(this.content, o.content);
          result = false;
          if (contentEqual)
          {
            boolean createOnEqual = equals(this.createOn, o.createOn);
            result = false;
            if (createOnEqual)
            {
              boolean authorIdEqual = equals(this.authorId, o.authorId);
              result = false;
              if (authorIdEqual)
              {
                boolean authorNameEqual = equals(this.authorName, o.authorName);
                result = false;
                if (authorNameEqual)
                {
                  boolean authorAvatarEqual = equals(this.authorAvatar, o.authorAvatar);
                  result = false;
                  if (authorAvatarEqual)
                  {
                    boolean commentEqual = equals(this.comment, o.comment);
                    result = false;
                    if (commentEqual)
                      result = true;
                  }
                }
              }
            }
          }
        }
      }
    }
    return result;
  }

  public int hashCode()
  {
    // computed once and cached in the inherited hashCode field
    int result = this.hashCode;
    // Zero means the hash is not yet computed, so a message whose fields hash to 0 is recomputed
    // on every call.
    if (result == 0)
    {
      // The hash folds in each field as h*37 + fieldHash, with null counting as 0, and the
      // arithmetic wraps on overflow. For example, id 1 with every other field null gives 37^6 =
      // 2565726409, which wraps to -1729240887.
      result = this.id != null ? this.id.hashCode() : 0;
      result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
      result = result * 37 + (this.createOn != null ? this.createOn.hashCode() : 0);
      result = result * 37 + (this.authorId != null ? this.authorId.hashCode() : 0);
      result = result * 37 + (this.authorName != null ? this.authorName.hashCode() : 0);
      result = result * 37 + (this.authorAvatar != null ? this.authorAvatar.hashCode() : 0);
      result = result * 37 + (this.comment != null ? this.comment.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ArticleComment>
  {
    public Long id;
    public String content;
    public Long createOn;
    public Long authorId;
    public String authorName;
    public String authorAvatar;
    public ArticleComment comment;

    public Builder()
    {
    }

    /**
     * Takes over the references of an existing message so it can be changed and rebuilt. A null
     * message gives an empty builder, because the constructor returns right after the super call.
     */
    public Builder(ArticleComment message)
    {
      super(message);
      if (message == null)
        return;
      this.id = message.id;
      this.content = message.content;
      this.createOn = message.createOn;
      this.authorId = message.authorId;
      this.authorName = message.authorName;
      this.authorAvatar = message.authorAvatar;
      this.comment = message.comment;
    }

    public Builder id(Long id)
    {
      this.id = id;
      return this;
    }

    public Builder content(String content)
    {
      this.content = content;
      return this;
    }

    public Builder createOn(Long createOn)
    {
      this.createOn = createOn;
      return this;
    }

    public Builder authorId(Long authorId)
    {
      this.authorId = authorId;
      return this;
    }

    public Builder authorName(String authorName)
    {
      this.authorName = authorName;
      return this;
    }

    public Builder authorAvatar(String authorAvatar)
    {
      this.authorAvatar = authorAvatar;
      return this;
    }

    public Builder comment(ArticleComment comment)
    {
      this.comment = comment;
      return this;
    }

    /**
     * The five REQUIRED fields are validated first; authorAvatar and comment may stay unset.
     */
    public ArticleComment build()
    {
      checkRequiredFields();
      return new ArticleComment(this);
    }
  }
}
