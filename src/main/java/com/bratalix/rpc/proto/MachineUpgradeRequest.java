/*
 * Asks for a device upgrade by sending a REQUIRED version string and an optional deviceId. build()
 * checks the version before the private constructor delegates to the public one, which stores both
 * strings as given. equals compares the two fields, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 设备升级请求消息体
 */
public final class MachineUpgradeRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_VERSION = "";
    public static final String DEFAULT_DEVICEID = "";

    /**
     * 版本号
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String version;

    /**
     * 设备id
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String deviceId;

    public MachineUpgradeRequest(String version, String deviceId) {
        this.version = version;
        this.deviceId = deviceId;
    }

    private MachineUpgradeRequest(Builder builder) {
        this(builder.version, builder.deviceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MachineUpgradeRequest)) return false;
        MachineUpgradeRequest o = (MachineUpgradeRequest) other;
        return equals(version, o.version)
                && equals(deviceId, o.deviceId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: version "1" with deviceId null gives "1".hashCode() = 49, then
            // 49*37+0 = 1813. With both fields null the result is 0, which is recomputed on every
            // call.
            result = version != null ? version.hashCode() : 0;
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MachineUpgradeRequest> {

        public String version;
        public String deviceId;

        public Builder() {
        }

        public Builder(MachineUpgradeRequest message) {
            super(message);
            if (message == null) return;
            this.version = message.version;
            this.deviceId = message.deviceId;
        }

        /**
         * 版本号
         */
        public Builder version(String version) {
            this.version = version;
            return this;
        }

        /**
         * 设备id
         */
        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        @Override
        public MachineUpgradeRequest build() {
            // Throws if version is unset. deviceId may stay null, and this code does not check the
            // format of version.
            checkRequiredFields();
            return new MachineUpgradeRequest(this);
        }
    }

}
