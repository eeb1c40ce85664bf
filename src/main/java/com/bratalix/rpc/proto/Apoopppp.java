/*
 * Wire message with two required fields, a numeric id under tag 1 and a string nameStr under tag
 * 2. It is built through the public constructor or the Builder, whose build() checks that both are
 * set before constructing.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Apoopppp extends Message {

	private static final long serialVersionUID = 0L;
	
	public static final Long DEFAULT_ID = 0L;
	public static final String DEFAULT_NAMESTR = "";
	
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long id;
	
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String nameStr;

    /**
     * Stores both values as given, with no required-field check, unlike build().
     */
    public Apoopppp(Long id, String nameStr) {
        this.id = id;
        this.nameStr = nameStr;
    }

    private Apoopppp(Builder builder) {
        this(builder.id, builder.nameStr);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Apoopppp)) return false;
        Apoopppp o_ = (Apoopppp) o;
        return equals(id, o_.id)
                && equals(nameStr, o_.nameStr);
    }

    /**
     * Folds id, then nameStr. With id = 1L and nameStr null, Long's hash of 1 is 1, and 1 * 37 + 0
     * gives 37, which is then cached.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (nameStr != null ? nameStr.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Apoopppp> {

        public Long id;
        public String nameStr;

        public Builder() {
        }

        /**
         * A null message leaves both builder fields null.
         */
        public Builder(Apoopppp message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.nameStr = message.nameStr;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder nameStr(String nameStr) {
            this.nameStr = nameStr;
            return this;
        }

        /**
         * Fails if id or nameStr is still null on the builder.
         */
        @Override
        public Apoopppp build() {
            checkRequiredFields();
            return new Apoopppp(this);
        }
    }
}
