/*
 * Bundles a class's garden and class ids and names, a repeated list of PrincipalUser messages
 * under teachers, and two Integer counts into one immutable Wire message. Values are set on the
 * Builder and copied into final fields by the private constructor. build() checks nothing, since
 * no field is REQUIRED. A Builder seeded from an existing message gets its own copy of the
 * teachers list but shares the PrincipalUser elements.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ClassActive extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_GARDENID = 0L;
    public static final String DEFAULT_GARDENNAME = "";
    public static final Long DEFAULT_CLASSID = 0L;
    public static final String DEFAULT_CLASSNAME = "";
    /**
     * Defaults for the optional fields; the constructors leave unset fields null instead of
     * applying these.
     */
    public static final List<PrincipalUser> DEFAULT_TEACHERS = Collections.emptyList();
    public static final Integer DEFAULT_ACTIVEVALUE = 0;
    public static final Integer DEFAULT_TOTALACTIVE = 0;

    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long gardenId;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String gardenName;

    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long classId;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String className;

    @ProtoField(tag = 5, messageType = PrincipalUser.class, label = Label.REPEATED)
    public final List<PrincipalUser> teachers;

    /**
     * activeValue and totalActive are separate INT32 fields; nothing in this class relates one to
     * the other or bounds their range.
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer activeValue;

    @ProtoField(tag = 7, type = Datatype.INT32)
    public final Integer totalActive;

    public ClassActive(Long gardenId, String gardenName, Long classId, String className, List<PrincipalUser> teachers, Integer activeValue, Integer totalActive) {
        this.gardenId = gardenId;
        this.gardenName = gardenName;
        this.classId = classId;
        this.className = className;
        // Stores an unmodifiable copy of the list, so editing or replacing the caller's list after
        // construction does not change teachers.
        this.teachers = immutableCopyOf(teachers);
        this.activeValue = activeValue;
        this.totalActive = totalActive;
    }

    private ClassActive(Builder builder) {
        this(builder.gardenId, builder.gardenName, builder.classId, builder.className, builder.teachers, builder.activeValue, builder.totalActive);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ClassActive))
            return false;
        ClassActive o = (ClassActive) other;
        // Fields are compared in declaration order with the null-safe helper; the teachers lists
        // must match element by element, in order.
        return equals(gardenId, o.gardenId) && equals(gardenName, o.gardenName) && equals(classId, o.classId) && equals(className, o.className) && equals(teachers, o.teachers) && equals(activeValue, o.activeValue) && equals(totalActive, o.totalActive);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Cached hash folded as h*37+next over the seven fields in wrapping int arithmetic, using
        // 0 for a null scalar and 1 for a null list. Example: gardenId 2, an empty teachers list
        // and the rest null give 2, 74, 2738, 101306, then 3748323 after adding 1 for teachers,
        // then 138687951. The last step, 5131454187, wraps to 836486891.
        return result != 0 ? result : (hashCode = (((((((gardenId != null ? gardenId.hashCode() : 0) * 37 + (gardenName != null ? gardenName.hashCode() : 0)) * 37 + (classId != null ? classId.hashCode() : 0)) * 37 + (className != null ? className.hashCode() : 0)) * 37 + (teachers != null ? teachers.hashCode() : 1)) * 37 + (activeValue != null ? activeValue.hashCode() : 0)) * 37 + (totalActive != null ? totalActive.hashCode() : 0)));
    }

    public static final class Builder extends Message.Builder<ClassActive> {

        public Long gardenId;
        public String gardenName;
        public Long classId;
        public String className;
        public List<PrincipalUser> teachers;
        public Integer activeValue;
        public Integer totalActive;

        public Builder() {
        }

        public Builder(ClassActive message) {
            super(message);
            if (message == null)
                return;
            this.gardenId = message.gardenId;
            this.gardenName = message.gardenName;
            this.classId = message.classId;
            this.className = message.className;
            // Makes a fresh copy of the list, so teachers can be edited on the Builder without
            // changing the source message.
            this.teachers = copyOf(message.teachers);
            this.activeValue = message.activeValue;
            this.totalActive = message.totalActive;
        }

        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        public Builder gardenName(String gardenName) {
            this.gardenName = gardenName;
            return this;
        }

        public Builder classId(Long classId) {
            this.classId = classId;
            return this;
        }

        public Builder className(String className) {
            this.className = className;
            return this;
        }

        public Builder teachers(List<PrincipalUser> teachers) {
            // Rejects a list with a null element when it is set, not at build time.
            this.teachers = checkForNulls(teachers);
            return this;
        }

        public Builder activeValue(Integer activeValue) {
            this.activeValue = activeValue;
            return this;
        }

        public Builder totalActive(Integer totalActive) {
            this.totalActive = totalActive;
            return this;
        }

        @Override
        public ClassActive build() {
            return new ClassActive(this);
        }
    }
}
