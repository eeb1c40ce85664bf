/*
 * Describes a tag as an immutable Wire message with four REQUIRED fields: an id, a name, a parent
 * id and a TagType. The nested Builder collects the fields, and build() fails unless all four are
 * non-null. equals compares the fields one by one and hashCode caches a 37-based combination of
 * them.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Tag extends Message {

  public static final Long DEFAULT_ID = 0L;
  public static final String DEFAULT_NAME = "";
  public static final Long DEFAULT_PARENTID = 0L;
  /**
   * Like the other DEFAULT_ constants this is not applied to a null type; a caller wanting
   * TAG_QUESTION as a fallback must apply it.
   */
  public static final TagType DEFAULT_TYPE = TagType.TAG_QUESTION;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long id;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String name;

  @ProtoField(tag = 3, type = INT64, label = REQUIRED)
  public final Long parentId;

  @ProtoField(tag = 4, type = ENUM, label = REQUIRED)
  public final TagType type;

  public Tag(Long id, String name, Long parentId, TagType type) {
    this.id = id;
    this.name = name;
    this.parentId = parentId;
    this.type = type;
  }

  private Tag(Builder builder) {
    this(builder.id, builder.name, builder.parentId, builder.type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Tag)) return false;
    Tag o = (Tag) other;
    return equals(id, o.id)
        && equals(name, o.name)
        && equals(parentId, o.parentId)
        && equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For id 1, a null name, parentId 0 and a null type: 1, then 1*37+0=37, then 37*37+0=1369,
      // then 1369*37+0=50653.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (parentId != null ? parentId.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Tag> {

    public Long id;
    public String name;
    public Long parentId;
    public TagType type;

    public Builder() {
    }

    public Builder(Tag message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.name = message.name;
      this.parentId = message.parentId;
      this.type = message.type;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder parentId(Long parentId) {
      this.parentId = parentId;
      return this;
    }

    public Builder type(TagType type) {
      this.type = type;
      return this;
    }

    @Override
    public Tag build() {
      // A tag missing its parentId or type is refused here even though the public constructor
      // would accept it.
      checkRequiredFields();
      return new Tag(this);
    }
  }
}
