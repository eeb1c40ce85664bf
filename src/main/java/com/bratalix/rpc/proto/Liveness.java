/*
 * Carries one liveness entry: garden and class ids and names, a list of teacher messages and a
 * liveness value. Each is an optional protobuf field that Wire maps by its @ProtoField tag, and
 * none is marked REQUIRED. Callers fill the nested Builder and call build(), which goes through
 * the private constructor into the public one. Once built, the message does not change, so equals
 * compares fields and hashCode caches its result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Liveness extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are never applied by the constructors. An unset field stays null, and a
     * reader that wants the protobuf default takes it from these constants.
     */
    public static final Long DEFAULT_GARDENID = 0L;
    public static final String DEFAULT_GARDENNAME = "";
    public static final Long DEFAULT_CLASSID = 0L;
    public static final String DEFAULT_CLASSNAME = "";
    public static final List<PrincipalUser> DEFAULT_TEACHERS = Collections.emptyList();
    public static final Long DEFAULT_LIVENESSVALUE = 0L;

    /**
     * 幼儿园id
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long gardenId;

    /**
     * 幼儿园名称
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String gardenName;

    /**
     * 班级id
     */
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long classId;

    /**
     * 班级名称
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String className;

    /**
     * 老师信息
     */
    @ProtoField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED, messageType = PrincipalUser.class)
    public final List<PrincipalUser> teachers;

    /**
     * 活动值
     */
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long livenessValue;

    private Liveness(Builder builder) {
        this(builder.gardenId, builder.gardenName, builder.classId, builder.className, builder.teachers, builder.livenessValue);
        // Called after the field assignments so the base Message can take over builder state
        // beyond the six declared fields.
        setBuilder(builder);
    }

    public Liveness(Long gardenId, String gardenName, Long classId, String className, List<PrincipalUser> teachers, Long livenessValue) {
        this.gardenId = gardenId;
        this.gardenName = gardenName;
        this.classId = classId;
        this.className = className;
        // Only the list goes through immutableCopyOf; the scalar values are kept exactly as
        // passed, null included.
        this.teachers = immutableCopyOf(teachers);
        this.livenessValue = livenessValue;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Liveness)) return false;
        Liveness o = (Liveness) other;
        return equals(gardenId, o.gardenId)
                && equals(gardenName, o.gardenName)
                && equals(classId, o.classId)
                && equals(className, o.className)
                && equals(teachers, o.teachers)
                && equals(livenessValue, o.livenessValue);
    }

    @Override
    public int hashCode() {
        // Zero marks the cache as empty, so a message whose fields really hash to 0 recomputes its
        // hash on every call.
        int result = hashCode;
        if (result == 0) {
            result = gardenId != null ? gardenId.hashCode() : 0;
            result = result * 37 + (gardenName != null ? gardenName.hashCode() : 0);
            result = result * 37 + (classId != null ? classId.hashCode() : 0);
            result = result * 37 + (className != null ? className.hashCode() : 0);
            // An absent list adds 1 rather than 0. Worked through with every field null: the first
            // four steps give 0, this step gives 0*37+1 = 1, and the last step gives 1*37+0 = 37.
            result = result * 37 + (teachers != null ? teachers.hashCode() : 1);
            result = result * 37 + (livenessValue != null ? livenessValue.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Liveness> {

        public Long gardenId;
        public String gardenName;
        public Long classId;
        public String className;
        public List<PrincipalUser> teachers;
        public Long livenessValue;

        public Builder() {
        }

        /**
         * A null message leaves every field null after the base constructor runs. The list is
         * taken through copyOf rather than assigned directly, while the scalars are shared with
         * the source message.
         */
        public Builder(Liveness message) {
            super(message);
            if (message == null) return;
            this.gardenId = message.gardenId;
            this.gardenName = message.gardenName;
            this.classId = message.classId;
            this.className = message.className;
            this.teachers = copyOf(message.teachers);
            this.livenessValue = message.livenessValue;
        }

        /**
         * 幼儿园id
         */
        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        /**
         * 幼儿园名称
         */
        public Builder gardenName(String gardenName) {
            this.gardenName = gardenName;
            return this;
        }

        /**
         * 班级id
         */
        public Builder classId(Long classId) {
            this.classId = classId;
            return this;
        }

        /**
         * 班级名称
         */
        public Builder className(String className) {
            this.className = className;
            return this;
        }

        /**
         * 老师信息
         */
        public Builder teachers(List<PrincipalUser> teachers) {
            // checkForNulls is Wire's guard against null elements in the teacher list.
            this.teachers = checkForNulls(teachers);
            return this;
        }

        /**
         * 活动值
         */
        public Builder livenessValue(Long livenessValue) {
            this.livenessValue = livenessValue;
            return this;
        }

        @Override
        public Liveness build() {
            // There is no checkRequiredFields call here because none of the six fields is
            // REQUIRED, so an empty builder yields a message of nulls.
            return new Liveness(this);
        }
    }

}
