/*
 * Wire reply carrying a repeated list of Department under tag 1 and a required INT64 fetchTime
 * under tag 2. Builder collects both, build rejects an unset fetchTime, and the private
 * constructor stores the list through immutableCopyOf and attaches the builder. equals and the
 * cached hashCode cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchContactsResponse extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<Department> DEFAULT_DEPARTMENTS = Collections.emptyList();
    /**
     * Neither default is read in this class, so an unset fetchTime stays null.
     */
    public static final Long DEFAULT_FETCHTIME = 0L;
    @ProtoField(
        tag = 1,
        messageType = Department.class,
        label = Message.Label.REPEATED
    )
    public final List<Department> departments;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.INT64,
        label = Message.Label.REQUIRED
    )
    public final Long fetchTime;

    public FetchContactsResponse(List<Department> departments, Long fetchTime) {
        this.departments = immutableCopyOf(departments);
        this.fetchTime = fetchTime;
    }

    private FetchContactsResponse(FetchContactsResponse.Builder builder) {
        this(builder.departments, builder.fetchTime);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        } else if (!(other instanceof FetchContactsResponse)) {
            isEqual = false;
        } else {
            FetchContactsResponse that = (FetchContactsResponse) other;
            if (!this.equals(this.departments, that.departments) || !this.equals(this.fetchTime, that.fetchTime)) {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public int hashCode() {
        // Example: an empty department list hashes to 1 and fetchTime 7 adds 7, giving 1*37+7 =
        // 44. A null list gives the same 44, so null and empty lists collide in the hash.
        int result = this.hashCode;
        if (result == 0) {
            if (this.departments != null) {
                result = this.departments.hashCode();
            } else {
                result = 1;
            }
            result = result * 37 + (this.fetchTime != null ? this.fetchTime.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchContactsResponse> {

        public List<Department> departments;
        public Long fetchTime;

        public Builder() {
        }

        public Builder(FetchContactsResponse message) {
            super(message);
            if (message != null) {
                // The department list goes through copyOf and fetchTime is shared as is; with a
                // null message both stay null.
                this.departments = FetchContactsResponse.copyOf(message.departments);
                this.fetchTime = message.fetchTime;
            }
        }

        public FetchContactsResponse.Builder departments(List<Department> departments) {
            // checkForNulls screens the list before it is stored.
            this.departments = checkForNulls(departments);
            return this;
        }

        public FetchContactsResponse.Builder fetchTime(Long fetchTime) {
            this.fetchTime = fetchTime;
            return this;
        }

        public FetchContactsResponse build() {
            // Fails when fetchTime is null; departments may be left unset.
            this.checkRequiredFields();
            return new FetchContactsResponse(this);
        }
    }
}
