/*
 * Wire message describing an update offer: three boolean flags, six strings and one INT64, under
 * tags 1 to 10. Only isUpdate (tag 3) is required. The Builder mirrors every field as a public
 * mutable slot. build() runs checkRequiredFields, then the private constructor forwards all ten
 * values in tag order to the public constructor and passes the builder to setBuilder. equals
 * compares the fields one by one, and hashCode folds them with a multiplier of 37 and caches the
 * result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Upgrade extends com.squareup.wire.Message {

  // Message fields
  // --------------------------------------------------------------------------

  public static final Boolean DEFAULT_SHOWATMAIN = false;
  /**
   * Per-field defaults exposed as constants. The constructors store the given values as they are,
   * so a field never set stays null rather than taking its default.
   */
  public static final Boolean DEFAULT_MUSTUPDATE = false;
  public static final Boolean DEFAULT_ISUPDATE = false;
  public static final String DEFAULT_UPDATEMSG = "";
  public static final String DEFAULT_SHOWMSG = "";
  public static final String DEFAULT_VERSIONCODE = "";
  public static final String DEFAULT_UPDATEURL = "";
  public static final String DEFAULT_MD5 = "";
  public static final String DEFAULT_RESULTMD5 = "";
  public static final Long DEFAULT_PATCHVERSION = 0L;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Datatype.BOOL)
  public final Boolean showAtMain;

  @ProtoField(tag = 2, type = Datatype.BOOL)
  public final Boolean mustUpdate;

  /**
   * This is the only field labelled REQUIRED, so it is the only one the checkRequiredFields call
   * in build() has to check. The other nine may stay null.
   */
  @ProtoField(tag = 3, type = Datatype.BOOL, label = Label.REQUIRED)
  public final Boolean isUpdate;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String updateMsg;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String showMsg;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String versionCode;

  @ProtoField(tag = 7, type = Datatype.STRING)
  public final String updateUrl;

  @ProtoField(tag = 8, type = Datatype.STRING)
  public final String md5;

  @ProtoField(tag = 9, type = Datatype.STRING)
  public final String resultMd5;

  /**
   * Tag 10 is a 64-bit integer held boxed, so it can be null when absent.
   */
  @ProtoField(tag = 10, type = Datatype.INT64)
  public final Long patchVersion;

  // Constructors
  // --------------------------------------------------------------------------

  public Upgrade(Boolean showAtMain, Boolean mustUpdate, Boolean isUpdate, String updateMsg, String showMsg,
      String versionCode, String updateUrl, String md5, String resultMd5, Long patchVersion) {
    this.showAtMain = showAtMain;
    this.mustUpdate = mustUpdate;
    this.isUpdate = isUpdate;
    this.updateMsg = updateMsg;
    this.showMsg = showMsg;
    this.versionCode = versionCode;
    this.updateUrl = updateUrl;
    this.md5 = md5;
    this.resultMd5 = resultMd5;
    this.patchVersion = patchVersion;
  }

  /**
   * The argument order must match the public constructor's parameter order. All ten arguments are
   * positional and several share a type, so swapping two String arguments would still compile but
   * would store values in the wrong fields.
   */
  private Upgrade(Builder builder) {
    this(builder.showAtMain, builder.mustUpdate, builder.isUpdate, builder.updateMsg, builder.showMsg,
        builder.versionCode, builder.updateUrl, builder.md5, builder.resultMd5, builder.patchVersion);
    setBuilder(builder);
  }

  // Message Methods
  // --------------------------------------------------------------------------

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Upgrade)) return false;
    Upgrade o = (Upgrade) other;
    // Fields are compared in tag order, and the chain stops at the first mismatch.
    return equals(showAtMain, o.showAtMain)
        && equals(mustUpdate, o.mustUpdate)
        && equals(isUpdate, o.isUpdate)
        && equals(updateMsg, o.updateMsg)
        && equals(showMsg, o.showMsg)
        && equals(versionCode, o.versionCode)
        && equals(updateUrl, o.updateUrl)
        && equals(md5, o.md5)
        && equals(resultMd5, o.resultMd5)
        && equals(patchVersion, o.patchVersion);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, with showAtMain and mustUpdate both true and everything else null, two steps give
      // 1231*37+1231 = 46778 and the third gives 46778*37 = 1730786. Later steps keep multiplying
      // and wrap around on int overflow.
      result = showAtMain != null ? showAtMain.hashCode() : 0;
      result = result * 37 + (mustUpdate != null ? mustUpdate.hashCode() : 0);
      result = result * 37 + (isUpdate != null ? isUpdate.hashCode() : 0);
      result = result * 37 + (updateMsg != null ? updateMsg.hashCode() : 0);
      result = result * 37 + (showMsg != null ? showMsg.hashCode() : 0);
      result = result * 37 + (versionCode != null ? versionCode.hashCode() : 0);
      result = result * 37 + (updateUrl != null ? updateUrl.hashCode() : 0);
      result = result * 37 + (md5 != null ? md5.hashCode() : 0);
      result = result * 37 + (resultMd5 != null ? resultMd5.hashCode() : 0);
      result = result * 37 + (patchVersion != null ? patchVersion.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Upgrade> {

    // Message fields
    // --------------------------------------------------------------------------

    public Boolean showAtMain;
    public Boolean mustUpdate;
    public Boolean isUpdate;
    public String updateMsg;
    public String showMsg;
    public String versionCode;
    public String updateUrl;
    public String md5;
    public String resultMd5;
    public Long patchVersion;

    // Constructors
    // --------------------------------------------------------------------------

    public Builder() {
    }

    public Builder(Upgrade message) {
      super(message);
      // A null message leaves all ten builder fields null after the base constructor runs.
      if (message == null) return;
      this.showAtMain = message.showAtMain;
      this.mustUpdate = message.mustUpdate;
      this.isUpdate = message.isUpdate;
      this.updateMsg = message.updateMsg;
      this.showMsg = message.showMsg;
      this.versionCode = message.versionCode;
      this.updateUrl = message.updateUrl;
      this.md5 = message.md5;
      this.resultMd5 = message.resultMd5;
      this.patchVersion = message.patchVersion;
    }

    public Builder showAtMain(Boolean showAtMain) {
      this.showAtMain = showAtMain;
      return this;
    }

    public Builder mustUpdate(Boolean mustUpdate) {
      this.mustUpdate = mustUpdate;
      return this;
    }

    /**
     * Setters store the value as given, null included. A null isUpdate is caught only when build()
     * calls checkRequiredFields.
     */
    public Builder isUpdate(Boolean isUpdate) {
      this.isUpdate = isUpdate;
      return this;
    }

    public Builder updateMsg(String updateMsg) {
      this.updateMsg = updateMsg;
      return this;
    }

    public Builder showMsg(String showMsg) {
      this.showMsg = showMsg;
      return this;
    }

    public Builder versionCode(String versionCode) {
      this.versionCode = versionCode;
      return this;
    }

    public Builder updateUrl(String updateUrl) {
      this.updateUrl = updateUrl;
      return this;
    }

    public Builder md5(String md5) {
      this.md5 = md5;
      return this;
    }

    public Builder resultMd5(String resultMd5) {
      this.resultMd5 = resultMd5;
      return this;
    }

    public Builder patchVersion(Long patchVersion) {
      this.patchVersion = patchVersion;
      return this;
    }

    // Build
    // --------------------------------------------------------------------------
    @Override
    public Upgrade build() {
      // The required-field check runs on the builder before any Upgrade exists, so if it fails no
      // message is constructed.
      checkRequiredFields();
      return new Upgrade(this);
    }
  }
}
