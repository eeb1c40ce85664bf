/*
 * Immutable Wire message for a group of article abstracts: a required id and creation value, plus
 * a repeated ArticleAbstract list under tag 3. The constructor stores the list through
 * immutableCopyOf. The Builder passes the list through copyOf when seeded from a message and
 * through checkForNulls when it is set directly. build checks the required fields before calling
 * the private constructor.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ArticleGroup extends Message
{

  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_ID = Long.valueOf(0L);
  public static final Long DEFAULT_CREATEON = Long.valueOf(0L);

  @ProtoField(label=Message.Label.REPEATED, tag=3, messageType=ArticleAbstract.class)
  public final List<ArticleAbstract> _abstract;

  @ProtoField(tag=1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long id;

  @ProtoField(tag=2, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long createOn;

  /**
   * Shared empty list offered as the default for the repeated field; the constructors do not apply
   * it.
   */
  public static final List<ArticleAbstract> DEFAULT_ABSTRACT = Collections.emptyList();

  public ArticleGroup(Long id, Long createOn, List<ArticleAbstract> _abstract)
  {
    this.id = id;
    this.createOn = createOn;
    this._abstract = immutableCopyOf(_abstract);
  }

  private ArticleGroup(ArticleGroup.Builder builder)
  {
    this(builder.id, builder.createOn, builder._abstract);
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
      boolean sameType = other instanceof ArticleGroup;
      result = false;
      if (sameType)
      {
        ArticleGroup o = (ArticleGroup)other;
        boolean idEqual = equals(this.id, o.id);
        result = false;
        if (idEqual)
        {
          boolean createOnEqual = equals(this.createOn, o.createOn);
          result = false;
          if (createOnEqual)
          {
            // The list is compared as a whole, after id and createOn have matched.
            boolean abstractEqual = equals(this._abstract, o._abstract);
            result = false;
            if (abstractEqual)
              result = true;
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
    if (result == 0)
    {
      result = this.id != null ? this.id.hashCode() : 0;
      result = result * 37 + (this.createOn != null ? this.createOn.hashCode() : 0);
      // A null list adds 1 rather than 0, the same value an empty list's hashCode gives. For
      // example, id 2, createOn 0 and an empty list give (2*37 + 0)*37 + 1 = 2739.
      result = result * 37 + (this._abstract != null ? this._abstract.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ArticleGroup>
  {
    public Long id;
    public Long createOn;
    public List<ArticleAbstract> _abstract;

    public Builder()
    {
    }

    /**
     * Unlike the scalar fields, the list is passed through copyOf before it is stored.
     */
    public Builder(ArticleGroup message)
    {
      super(message);
      if (message == null)
        return;
      this.id = message.id;
      this.createOn = message.createOn;
      this._abstract = ArticleGroup.copyOf(message._abstract);
    }

    public Builder id(Long id)
    {
      this.id = id;
      return this;
    }

    public Builder createOn(Long createOn)
    {
      this.createOn = createOn;
      return this;
    }

    public Builder _abstract(List<ArticleAbstract> _abstract)
    {
      this._abstract = checkForNulls(_abstract);
      return this;
    }

    /**
     * id and createOn are required; the list may be left unset.
     */
    public ArticleGroup build()
    {
      checkRequiredFields();
      return new ArticleGroup(this);
    }
  }
}
