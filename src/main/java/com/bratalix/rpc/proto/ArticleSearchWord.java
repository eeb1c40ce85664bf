/*
 * Wire message pairing a required numeric id with a required keyword string. It is built either
 * through the public constructor, which stores the values as given, or through Builder.build,
 * which checks both fields first. equals and hashCode cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ArticleSearchWord extends Message
{

  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_ID = Long.valueOf(0L);
  public static final String DEFAULT_KEYWORD = "";

  @ProtoField(tag=1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long id;

  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String keyWord;

  public ArticleSearchWord(Long id, String keyWord)
  {
    this.id = id;
    this.keyWord = keyWord;
  }

  private ArticleSearchWord(ArticleSearchWord.Builder builder)
  {
    this(builder.id, builder.keyWord);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean result;
    if (other == this)
    {
      result = true;
    }
    else
    {
      boolean sameType = other instanceof ArticleSearchWord;
      result = false;
      if (sameType)
      {
        ArticleSearchWord o = (ArticleSearchWord)other;
        // id is compared first; a mismatch there leaves result false without comparing the
        // keyword.
        boolean idEqual = equals(this.id, o.id);
        result = false;
        if (idEqual)
        {
          boolean keyWordEqual = equals(this.keyWord, o.keyWord);
          result = false;
          if (keyWordEqual)
            result = true;
        }
      }
    }
    return result;
  }

  public int hashCode()
  {
    // computed once and cached in the inherited hashCode field
    int result = this.hashCode;
    if (result == 0)
    {
      // For example, id 1 with a null keyWord gives 1 from Long.hashCode, then 1*37 + 0 = 37.
      result = this.id != null ? this.id.hashCode() : 0;
      result = result * 37 + (this.keyWord != null ? this.keyWord.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ArticleSearchWord>
  {
    public Long id;
    public String keyWord;

    public Builder()
    {
    }

    /**
     * A null message leaves both fields unset. Otherwise both references are taken over, so one
     * field can be changed before rebuilding.
     */
    public Builder(ArticleSearchWord message)
    {
      super(message);
      if (message == null)
        return;
      this.id = message.id;
      this.keyWord = message.keyWord;
    }

    public Builder id(Long id)
    {
      this.id = id;
      return this;
    }

    public Builder keyWord(String keyWord)
    {
      this.keyWord = keyWord;
      return this;
    }

    /**
     * Both fields carry the REQUIRED label, so both must be set before build.
     */
    public ArticleSearchWord build()
    {
      checkRequiredFields();
      return new ArticleSearchWord(this);
    }
  }
}
