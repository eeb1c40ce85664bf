/*
 * Wire protobuf message carrying a device token string, a PlatformType enum, OS and mobile version
 * strings and a device id, all required (tags 1–5), plus an optional MobilePushType enum (tag 6).
 * The Builder's setters store each value as given. build() checks the five required fields before
 * the private constructor takes the values over, while the public constructor receives all six
 * directly with no check. equals and hashCode cover all six fields in declaration order, and the
 * hash is cached in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UpdateDeviceTokenRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for readers when a field is null: empty strings for the string fields and the named
     * constants for the two enums. The constructor never substitutes them, so an unset
     * mobilePushType stays null instead of becoming the default constant.
     */
    public static final String DEFAULT_DEVICETOKEN = "";
    public static final PlatformType DEFAULT_PLATFORMTYPE = PlatformType.IOS;
    public static final String DEFAULT_OSVERSION = "";
    public static final String DEFAULT_MOBILEVERSION = "";
    public static final String DEFAULT_DEVICEID = "";
    public static final MobilePushType DEFAULT_MOBILEPUSHTYPE = MobilePushType.XIAOMI_PUSH;

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String deviceToken;

    @ProtoField(tag = 2, type = ENUM, label = REQUIRED)
    public final PlatformType platformType;

    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String osVersion;

    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String mobileVersion;

    @ProtoField(tag = 5, type = STRING, label = REQUIRED)
    public final String deviceId;

    /**
     * This is the only field without REQUIRED, so build() lets it through as null.
     */
    @ProtoField(tag = 6, type = ENUM)
    public final MobilePushType mobilePushType;

    private UpdateDeviceTokenRequest(UpdateDeviceTokenRequest.Builder builder) {
        // Arguments follow the public constructor's parameter order. Three of the String
        // parameters sit next to each other, so a misordered call would still compile; keep this
        // list aligned with that signature.
        this(builder.deviceToken, builder.platformType, builder.osVersion, builder.mobileVersion, builder.deviceId, builder.mobilePushType);
        setBuilder(builder);
    }

    public UpdateDeviceTokenRequest(String deviceToken, PlatformType platformType, String osVersion, String mobileVersion, String deviceId, MobilePushType mobilePushType) {
        this.deviceToken = deviceToken;
        this.platformType = platformType;
        this.osVersion = osVersion;
        this.mobileVersion = mobileVersion;
        this.deviceId = deviceId;
        this.mobilePushType = mobilePushType;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateDeviceTokenRequest)) return false;
        UpdateDeviceTokenRequest o = (UpdateDeviceTokenRequest) other;
        return equals(deviceToken, o.deviceToken)
                && equals(platformType, o.platformType)
                && equals(osVersion, o.osVersion)
                && equals(mobileVersion, o.mobileVersion)
                && equals(deviceId, o.deviceId)
                && equals(mobilePushType, o.mobilePushType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Six-step chain with multiplier 37, in which a null field adds 0. Enum hashCode is
            // identity-based, so the result is stable within one JVM run but can differ between
            // runs.
            result = deviceToken != null ? deviceToken.hashCode() : 0;
            result = result * 37 + (platformType != null ? platformType.hashCode() : 0);
            result = result * 37 + (osVersion != null ? osVersion.hashCode() : 0);
            result = result * 37 + (mobileVersion != null ? mobileVersion.hashCode() : 0);
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + (mobilePushType != null ? mobilePushType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UpdateDeviceTokenRequest> {

        public String deviceToken;
        public PlatformType platformType;
        public String osVersion;
        public String mobileVersion;
        public String deviceId;
        public MobilePushType mobilePushType;

        public Builder() {
        }

        /**
         * All six fields are carried over, including the optional mobilePushType, so a rebuilt
         * message keeps every value unless a setter replaces it.
         */
        public Builder(UpdateDeviceTokenRequest message) {
            super(message);
            if (message == null) return;
            this.deviceToken = message.deviceToken;
            this.platformType = message.platformType;
            this.osVersion = message.osVersion;
            this.mobileVersion = message.mobileVersion;
            this.deviceId = message.deviceId;
            this.mobilePushType = message.mobilePushType;
        }

        public UpdateDeviceTokenRequest.Builder deviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        public UpdateDeviceTokenRequest.Builder platformType(PlatformType platformType) {
            this.platformType = platformType;
            return this;
        }

        public UpdateDeviceTokenRequest.Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public UpdateDeviceTokenRequest.Builder mobileVersion(String mobileVersion) {
            this.mobileVersion = mobileVersion;
            return this;
        }

        public UpdateDeviceTokenRequest.Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public UpdateDeviceTokenRequest.Builder mobilePushType(MobilePushType mobilePushType) {
            this.mobilePushType = mobilePushType;
            return this;
        }

        @Override
        public UpdateDeviceTokenRequest build() {
            // Rejects the build when deviceToken, platformType, osVersion, mobileVersion or
            // deviceId is null; mobilePushType is not checked.
            checkRequiredFields();
            return new UpdateDeviceTokenRequest(this);
        }
    }
}
