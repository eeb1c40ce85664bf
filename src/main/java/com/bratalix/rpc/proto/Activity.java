/*
 * Holds one activity entry as an immutable protobuf message. It carries a numeric id and creation
 * value, a title, a list of picture URLs, the poster's avatar and nickname, and a link. Callers
 * fill the nested Builder, whose build checks that every REQUIRED field is set before passing
 * itself to the private constructor. The public constructor can also be called directly, and it
 * skips that check. Equality and a lazily cached hash cover all seven fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Activity extends Message {

    /**
     * Fallback values for absent fields. Nothing in this class applies them, so an unset field
     * stays null and callers must substitute these themselves.
     */
    public static final String DEFAULT_AVATARURL = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ID = 0L;
    public static final List<String> DEFAULT_PICURL = Collections.emptyList();
    public static final Long DEFAULT_CREATEON = 0L;

    /**
     * Tags and datatypes fix the wire encoding, so renumbering a tag breaks compatibility with
     * data encoded under the old number. REQUIRED is enforced only by Builder.build, not by the
     * public constructor.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long id;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String title;

    /**
     * The only repeated field. It may be empty, and build does not check it because it is not
     * REQUIRED.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.STRING)
    public final List<String> picUrl;

    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.STRING)
    public final String avatarUrl;

    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.STRING)
    public final String nickname;

    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT64)
    public final Long createOn;

    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.STRING)
    public final String url;

    public Activity(Long id, String title, List<String> picUrl, String avatarUrl, String nickname, Long createOn, String url) {
        this.id = id;
        this.title = title;
        // immutableCopyOf is applied so the stored list cannot be changed later through the
        // caller's or the builder's list.
        this.picUrl = immutableCopyOf(picUrl);
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.createOn = createOn;
        this.url = url;
    }

    /**
     * Runs the public constructor, then setBuilder carries the builder's unknown fields over to
     * the new message.
     */
    private Activity(Builder builder) {
        this(builder.id, builder.title, builder.picUrl, builder.avatarUrl, builder.nickname, builder.createOn, builder.url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof Activity))
            return false;
        Activity that = (Activity) other;
        // Compares field by field with the null-aware equals helper. This must stay in step with
        // hashCode so that equal messages hash alike.
        return equals(id, that.id)
                && equals(title, that.title)
                && equals(picUrl, that.picUrl)
                && equals(avatarUrl, that.avatarUrl)
                && equals(nickname, that.nickname)
                && equals(createOn, that.createOn)
                && equals(url, that.url);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose real hash is 0 is therefore recomputed on every call. Each field folds in
        // as result*37 plus its own hash.
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            // A null list adds 1 rather than 0. Example: id 5 with every other field null gives 5,
            // then 185 after title, then 185*37+1 = 6846 after picUrl.
            result = result * 37 + (picUrl != null ? picUrl.hashCode() : 1);
            result = result * 37 + (avatarUrl != null ? avatarUrl.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Activity> {

        public Long id;

        public String title;

        public List<String> picUrl;

        public String avatarUrl;

        public String nickname;

        public Long createOn;

        public String url;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message for editing, and picUrl goes through copyOf
         * so the builder has its own list. A null message leaves every field null, just like the
         * no-argument constructor.
         */
        public Builder(Activity message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.title = message.title;
            this.picUrl = copyOf(message.picUrl);
            this.avatarUrl = message.avatarUrl;
            this.nickname = message.nickname;
            this.createOn = message.createOn;
            this.url = message.url;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder picUrl(List<String> picUrl) {
            // checkForNulls rejects a list holding null elements at this call, rather than later
            // at build.
            this.picUrl = checkForNulls(picUrl);
            return this;
        }

        public Builder avatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder createOn(Long createOn) {
            this.createOn = createOn;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public Activity build() {
            // Throws if any REQUIRED field, which is every field but picUrl, is still null, so a
            // half-filled builder never yields a message.
            checkRequiredFields();
            return new Activity(this);
        }
    }
}
