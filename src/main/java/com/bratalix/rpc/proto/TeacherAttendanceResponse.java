/*
 * Sorts PrincipalUser entries into five repeated lists, alongside an optional rest-day flag. The
 * constructor passes each list through immutableCopyOf and stores the flag as given, while the
 * Builder's list setters apply checkForNulls first. No field is required, so build() goes straight
 * to the private constructor without a required-field check. equals and hashCode cover all six
 * fields in declaration order, with the hash cached once it computes to a non-zero value.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 返回当天的考勤信息
 */
public final class TeacherAttendanceResponse extends Message {

    public static final List<PrincipalUser> DEFAULT_PRESENT = Collections.emptyList();
    public static final List<PrincipalUser> DEFAULT_ABSENCE = Collections.emptyList();
    public static final List<PrincipalUser> DEFAULT_LEAVE = Collections.emptyList();
    /**
     * Fallback for isRestDay; it is the only field that is not a list, and it is stored without
     * any list handling.
     */
    public static final Boolean DEFAULT_ISRESTDAY = false;
    public static final List<PrincipalUser> DEFAULT_COMLATE = Collections.emptyList();
    public static final List<PrincipalUser> DEFAULT_EARLYGO = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    /**
     * Nothing in this class checks that a user appears in only one list, so the same PrincipalUser
     * may sit in several of them.
     */
    @ProtoField(
            label = Label.REPEATED,
            tag = 1,
            messageType = PrincipalUser.class
    )
    public final List<PrincipalUser> present;
    @ProtoField(
            label = Label.REPEATED,
            tag = 2,
            messageType = PrincipalUser.class
    )
    public final List<PrincipalUser> absence;
    @ProtoField(
            label = Label.REPEATED,
            tag = 3,
            messageType = PrincipalUser.class
    )
    public final List<PrincipalUser> leave;
    /**
     * Optional and unlabelled, so it may be null; hashCode then adds 0 for it.
     */
    @ProtoField(
            tag = 4,
            type = Datatype.BOOL
    )
    public final Boolean isRestDay;
    @ProtoField(
            label = Label.REPEATED,
            tag = 5,
            messageType = PrincipalUser.class
    )
    public final List<PrincipalUser> comLate;
    @ProtoField(
            label = Label.REPEATED,
            tag = 6,
            messageType = PrincipalUser.class
    )
    public final List<PrincipalUser> earlyGo;

    public TeacherAttendanceResponse(List<PrincipalUser> present, List<PrincipalUser> absence, List<PrincipalUser> leave, Boolean isRestDay, List<PrincipalUser> comLate, List<PrincipalUser> earlyGo) {
        this.present = immutableCopyOf(present);
        this.absence = immutableCopyOf(absence);
        this.leave = immutableCopyOf(leave);
        this.isRestDay = isRestDay;
        this.comLate = immutableCopyOf(comLate);
        this.earlyGo = immutableCopyOf(earlyGo);
    }

    private TeacherAttendanceResponse(TeacherAttendanceResponse.Builder builder) {
        this(builder.present, builder.absence, builder.leave, builder.isRestDay, builder.comLate, builder.earlyGo);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof TeacherAttendanceResponse)) {
            isEqual = false;
        } else {
            TeacherAttendanceResponse o = (TeacherAttendanceResponse) other;
            // Lists are compared with List.equals, so order matters: the same users in a different
            // order make two responses unequal.
            isEqual = this.equals(this.present, o.present) && this.equals(this.absence, o.absence) && this.equals(this.leave, o.leave) && this.equals(this.isRestDay, o.isRestDay) && this.equals(this.comLate, o.comLate) && this.equals(this.earlyGo, o.earlyGo);
        }

        return isEqual;
    }

    public int hashCode() {
        int result = this.hashCode;
        // Null lists add 1, as do empty lists, since an empty List hashes to 1, while a null flag
        // adds 0. With all six fields unset, the steps give 1, 38, 1407, 52059, 1926184, and
        // finally 71268809.
        if (result == 0) {
            result = this.present != null ? this.present.hashCode() : 1;
            result = result * 37 + (this.absence != null ? this.absence.hashCode() : 1);
            result = result * 37 + (this.leave != null ? this.leave.hashCode() : 1);
            result = result * 37 + (this.isRestDay != null ? this.isRestDay.hashCode() : 0);
            result = result * 37 + (this.comLate != null ? this.comLate.hashCode() : 1);
            result = result * 37 + (this.earlyGo != null ? this.earlyGo.hashCode() : 1);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TeacherAttendanceResponse> {
        public List<PrincipalUser> present;
        public List<PrincipalUser> absence;
        public List<PrincipalUser> leave;
        public Boolean isRestDay;
        public List<PrincipalUser> comLate;
        public List<PrincipalUser> earlyGo;

        public Builder() {
        }

        public Builder(TeacherAttendanceResponse message) {
            super(message);
            if (message != null) {
                // Each list is passed through copyOf and the flag is assigned directly; a null
                // message leaves every field null.
                this.present = TeacherAttendanceResponse.copyOf(message.present);
                this.absence = TeacherAttendanceResponse.copyOf(message.absence);
                this.leave = TeacherAttendanceResponse.copyOf(message.leave);
                this.isRestDay = message.isRestDay;
                this.comLate = TeacherAttendanceResponse.copyOf(message.comLate);
                this.earlyGo = TeacherAttendanceResponse.copyOf(message.earlyGo);
            }

        }

        public TeacherAttendanceResponse.Builder present(List<PrincipalUser> present) {
            // Each list setter applies checkForNulls to its argument before keeping it; isRestDay
            // has no such step.
            this.present = checkForNulls(present);
            return this;
        }

        public TeacherAttendanceResponse.Builder absence(List<PrincipalUser> absence) {
            this.absence = checkForNulls(absence);
            return this;
        }

        public TeacherAttendanceResponse.Builder leave(List<PrincipalUser> leave) {
            this.leave = checkForNulls(leave);
            return this;
        }

        public TeacherAttendanceResponse.Builder isRestDay(Boolean isRestDay) {
            this.isRestDay = isRestDay;
            return this;
        }

        public TeacherAttendanceResponse.Builder comLate(List<PrincipalUser> comLate) {
            this.comLate = checkForNulls(comLate);
            return this;
        }

        public TeacherAttendanceResponse.Builder earlyGo(List<PrincipalUser> earlyGo) {
            this.earlyGo = checkForNulls(earlyGo);
            return this;
        }

        public TeacherAttendanceResponse build() {
            // No checkRequiredFields call is needed: every field is repeated or optional, so any
            // combination of set and unset fields builds.
            return new TeacherAttendanceResponse(this);
        }
    }
}
