/*
 * Carries a device's text log for a garden: gardenId and content are REQUIRED, and machineId is
 * optional. The Builder gathers the values, and build() enforces the two required ones before the
 * private constructor delegates to the public one. The message does not change after that, so
 * equals compares the three fields and hashCode caches its result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 设备上传日志请求消息体
 */
public final class MachineLogRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_GARDENID = 0L;
    public static final String DEFAULT_CONTENT = "";
    /**
     * machineId has a default but no REQUIRED label, so build() succeeds with it still null.
     */
    public static final String DEFAULT_MACHINEID = "";

    /**
     * 幼儿园id
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long gardenId;

    /**
     * 文本log文件内容
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String content;

    /**
     * 设备唯一id
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String machineId;

    private MachineLogRequest(Builder builder) {
        this(builder.gardenId, builder.content, builder.machineId);
        setBuilder(builder);
    }

    /**
     * The log text is stored as passed, with no check on its size or content.
     */
    public MachineLogRequest(Long gardenId, String content, String machineId) {
        this.gardenId = gardenId;
        this.content = content;
        this.machineId = machineId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MachineLogRequest)) return false;
        MachineLogRequest o = (MachineLogRequest) other;
        return equals(gardenId, o.gardenId)
                && equals(content, o.content)
                && equals(machineId, o.machineId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: gardenId 7L with content and machineId null gives 7, then 7*37 =
            // 259, then 259*37 = 9583.
            result = gardenId != null ? gardenId.hashCode() : 0;
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (machineId != null ? machineId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MachineLogRequest> {

        public Long gardenId;
        public String content;
        public String machineId;

        public Builder() {
        }

        public Builder(MachineLogRequest message) {
            super(message);
            if (message == null) return;
            this.gardenId = message.gardenId;
            this.content = message.content;
            this.machineId = message.machineId;
        }

        /**
         * 幼儿园id
         */
        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        /**
         * 文本log文件内容
         */
        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * 设备唯一id
         */
        public Builder machineId(String machineId) {
            this.machineId = machineId;
            return this;
        }

        @Override
        public MachineLogRequest build() {
            // Throws if gardenId or content is unset; an empty content string still passes.
            checkRequiredFields();
            return new MachineLogRequest(this);
        }
    }

}
