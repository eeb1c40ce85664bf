/*
 * Immutable Wire protobuf message carrying an integer voiceClass under tag 1, which is required,
 * and two optional strings, voicePrefix and voiceSuffix. An instance comes either from the public
 * constructor or from Builder. Builder's build() first checks that voiceClass is set and then
 * hands the three fields to the private constructor. equals compares all three fields, and
 * hashCode combines them and caches the result in the base class's hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchVoiceResponse extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These are defaults for reading an unset field; the constructors never substitute them, so an
   * absent field stays null.
   */
  public static final Integer DEFAULT_VOICECLASS = 0;
  public static final String DEFAULT_VOICEPREFIX = "";
  public static final String DEFAULT_VOICESUFFIX = "";

  /**
   * Required: Builder.build() throws when voiceClass is null, but the public constructor accepts
   * null without any check.
   */
  @ProtoField(label = REQUIRED, tag = 1, type = INT32)
  public final Integer voiceClass;

  @ProtoField(tag = 2, type = STRING)
  public final String voicePrefix;

  @ProtoField(tag = 3, type = STRING)
  public final String voiceSuffix;

  public FetchVoiceResponse(Integer voiceClass, String voicePrefix, String voiceSuffix) {
    this.voiceClass = voiceClass;
    this.voicePrefix = voicePrefix;
    this.voiceSuffix = voiceSuffix;
  }

  private FetchVoiceResponse(Builder builder) {
    // The public constructor assigns the fields, then setBuilder passes the state the builder
    // holds to the Message base.
    this(builder.voiceClass, builder.voicePrefix, builder.voiceSuffix);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchVoiceResponse)) return false;
    FetchVoiceResponse o = (FetchVoiceResponse) other;
    return equals(voiceClass, o.voiceClass)
        && equals(voicePrefix, o.voicePrefix)
        && equals(voiceSuffix, o.voiceSuffix);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A computed hash of 0 looks the same as "not yet computed", so such a message recomputes its
    // hash on every call.
    if (result == 0) {
      // Each null field adds 0; e.g. voiceClass 1 with both strings null gives 1, then 37, then
      // 1369.
      result = voiceClass != null ? voiceClass.hashCode() : 0;
      result = result * 37 + (voicePrefix != null ? voicePrefix.hashCode() : 0);
      result = result * 37 + (voiceSuffix != null ? voiceSuffix.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchVoiceResponse> {

    public Integer voiceClass;
    public String voicePrefix;
    public String voiceSuffix;

    public Builder() {
    }

    public Builder(FetchVoiceResponse FetchVoiceResponse) {
      super(FetchVoiceResponse);
      // A null source leaves every field null, the same as the no-arg builder.
      if (FetchVoiceResponse == null) return;
      this.voiceClass = FetchVoiceResponse.voiceClass;
      this.voicePrefix = FetchVoiceResponse.voicePrefix;
      this.voiceSuffix = FetchVoiceResponse.voiceSuffix;
    }

    public Builder voiceClass(Integer voiceClass) {
      this.voiceClass = voiceClass;
      return this;
    }

    public Builder voicePrefix(String voicePrefix) {
      this.voicePrefix = voicePrefix;
      return this;
    }

    public Builder voiceSuffix(String voiceSuffix) {
      this.voiceSuffix = voiceSuffix;
      return this;
    }

    @Override
    public FetchVoiceResponse build() {
      // Fails if voiceClass was never set; prefix and suffix may still be null.
      checkRequiredFields();
      return new FetchVoiceResponse(this);
    }
  }
}
