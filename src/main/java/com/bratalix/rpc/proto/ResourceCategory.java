/*
 * Describes one resource category as a Wire protobuf message with three required fields: a 64-bit
 * id, a name and an icon path. The Builder accumulates values, and build() checks that none of the
 * three is null before handing the builder to the private constructor. Equality and the cached
 * hash cover all three fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ResourceCategory extends Message {

  /**
   * Defaults for absent fields; the constructors never substitute them, so an unset field stays
   * null.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_ICON = "";

  private static final long serialVersionUID = 0L;

  /**
   * id
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long id;

  /**
   * 分类名称
   */
  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String name;

  /**
   * 图标路径
   */
  @ProtoField(tag = 3, type = STRING, label = REQUIRED)
  public final String icon;

  public ResourceCategory(Long id, String name, String icon) {
    this.id = id;
    this.name = name;
    this.icon = icon;
  }

  private ResourceCategory(Builder builder) {
    this(builder.id, builder.name, builder.icon);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResourceCategory)) return false;
    ResourceCategory o = (ResourceCategory) other;
    return equals(id, o.id)
        && equals(name, o.name)
        && equals(icon, o.icon);
  }

  @Override
  public int hashCode() {
    // Example: id 1L with name and icon null gives 1, then 1*37=37, then 37*37=1369, cached on the
    // instance for later calls.
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ResourceCategory> {

    public Long id;
    public String name;
    public String icon;

    public Builder() {
    }

    public Builder(ResourceCategory message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.name = message.name;
      this.icon = message.icon;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    /**
     * Throws if any of id, name or icon is null, since all three are labelled REQUIRED.
     */
    @Override
    public ResourceCategory build() {
      checkRequiredFields();
      return new ResourceCategory(this);
    }
  }
}
