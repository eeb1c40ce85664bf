/*
 * Wraps a required machineId string and a repeated list of Checkin messages into one immutable
 * Wire request, built through a Builder whose build() requires machineId.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CheckinRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_MACHINEID = "";
    public static final List<Checkin> DEFAULT_CHECKIN = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String machineId;

    @ProtoField(tag = 2, messageType = Checkin.class, label = Label.REPEATED)
    public final List<Checkin> checkin;

    public CheckinRequest(String machineId, List<Checkin> checkin) {
        this.machineId = machineId;
        // Stores an unmodifiable copy, so later changes to the caller's list do not reach the
        // message.
        this.checkin = immutableCopyOf(checkin);
    }

    private CheckinRequest(Builder builder) {
        this(builder.machineId, builder.checkin);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CheckinRequest))
            return false;
        CheckinRequest o = (CheckinRequest) other;
        return equals(machineId, o.machineId) && equals(checkin, o.checkin);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Combines machineId and the list's own hash as h*37+next, counting a null list as 1
        // rather than 0. Example: a null machineId and an empty list give 0*37+1 = 1, because an
        // empty List hashes to 1.
        return result != 0 ? result : (hashCode = ((machineId != null ? machineId.hashCode() : 0) * 37 + (checkin != null ? checkin.hashCode() : 1)));
    }

    public static final class Builder extends Message.Builder<CheckinRequest> {

        public String machineId;
        public List<Checkin> checkin;

        public Builder() {
        }

        public Builder(CheckinRequest message) {
            super(message);
            if (message == null)
                return;
            this.machineId = message.machineId;
            // Takes a separate copy of the list, so edits made through the Builder leave the
            // source message's list unchanged.
            this.checkin = copyOf(message.checkin);
        }

        public Builder machineId(String machineId) {
            this.machineId = machineId;
            return this;
        }

        public Builder checkin(List<Checkin> checkin) {
            // Rejects a list holding a null element at the moment it is set, rather than at build
            // time.
            this.checkin = checkForNulls(checkin);
            return this;
        }

        @Override
        public CheckinRequest build() {
            checkRequiredFields();
            return new CheckinRequest(this);
        }
    }
}
