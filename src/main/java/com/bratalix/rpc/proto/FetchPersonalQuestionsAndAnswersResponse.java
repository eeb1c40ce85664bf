/*
 * Immutable Wire message for a page of PersonalQuestionsAndAnswers items. It carries a required
 * hasMore flag and optional display data: a tag flag and its text, a level, a user name and an
 * avatar string. Builder collects the seven values. build() checks the required field first, then
 * hands itself to the private constructor, which delegates to the public one and attaches the
 * builder to the base message. equals compares all seven fields in tag order, and hashCode folds
 * them into one cached int.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class FetchPersonalQuestionsAndAnswersResponse extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is filled in by the constructor. A null hasMore, for instance, stays
     * null rather than becoming DEFAULT_HASMORE.
     */
    public static final List<PersonalQuestionsAndAnswers> DEFAULT_DATAS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    public static final Boolean DEFAULT_ISSHOWTAG = false;
    public static final java.lang.String DEFAULT_SHOWTAG = "";
    public static final Integer DEFAULT_LEVEL = 0;
    public static final java.lang.String DEFAULT_USERNAME = "";
    public static final java.lang.String DEFAULT_AVATAR = "";

    @ProtoField( label = Label.REPEATED, messageType = PersonalQuestionsAndAnswers.class, tag = 1 )
    public final List<PersonalQuestionsAndAnswers> datas;

    /**
     * Tag 2 is the only REQUIRED field in this message. build() rejects a builder where it is
     * still null, but the public constructor accepts null without any check.
     */
    @ProtoField( label = Label.REQUIRED, tag = 2, type = BOOL )
    public final Boolean hasMore;

    @ProtoField( tag = 3, type = BOOL )
    public final Boolean isShowTag;

    @ProtoField( tag = 4, type = STRING )
    public final java.lang.String showTag;

    @ProtoField( tag = 5, type = INT32 )
    public final Integer level;

    @ProtoField( tag = 6, type = STRING )
    public final java.lang.String userName;

    @ProtoField( tag = 7, type = STRING )
    public final java.lang.String avatar;

    /**
     * Only datas passes through immutableCopyOf; the other six values are stored exactly as
     * received, nulls included.
     */
    public FetchPersonalQuestionsAndAnswersResponse(final List<PersonalQuestionsAndAnswers> datas, final Boolean hasMore, final Boolean isShowTag, final java.lang.String showTag, final Integer level, final java.lang.String userName, final java.lang.String avatar)
    {
        this.datas = immutableCopyOf(datas);
        this.hasMore = hasMore;
        this.isShowTag = isShowTag;
        this.showTag = showTag;
        this.level = level;
        this.userName = userName;
        this.avatar = avatar;
    }

    private FetchPersonalQuestionsAndAnswersResponse(final Builder builder)
    {
        this(builder.datas, builder.hasMore, builder.isShowTag, builder.showTag, builder.level, builder.userName, builder.avatar);
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof FetchPersonalQuestionsAndAnswersResponse))
        {
            return false;
        }
        final FetchPersonalQuestionsAndAnswersResponse that = (FetchPersonalQuestionsAndAnswersResponse) other;
        // The chain stops at the first field that differs, starting with the list.
        return equals(this.datas, that.datas) && equals(this.hasMore, that.hasMore) && equals(this.isShowTag, that.isShowTag) && equals(this.showTag, that.showTag) && equals(this.level, that.level) && equals(this.userName, that.userName) && equals(this.avatar, that.avatar);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // A null datas list seeds the hash with 1, and each later null field adds 0. The
            // multiplications wrap in int arithmetic. Take an empty list (1), hasMore true (1231)
            // and the rest null: the steps are 1268, 46916, 1735892, 64228004, then a wrap to
            // -1918531148, ending at 2028791556.
            result = datas != null ? datas.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            result = result * 37 + (isShowTag != null ? isShowTag.hashCode() : 0);
            result = result * 37 + (showTag != null ? showTag.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchPersonalQuestionsAndAnswersResponse>
    {

        public List<PersonalQuestionsAndAnswers> datas;
        public Boolean hasMore;
        public Boolean isShowTag;
        public java.lang.String showTag;
        public Integer level;
        public java.lang.String userName;
        public java.lang.String avatar;

        public Builder()
        {
        }

        /**
         * super(message) is called first, and the early return leaves all seven builder fields
         * null for a null source.
         */
        public Builder(final FetchPersonalQuestionsAndAnswersResponse message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.datas = copyOf(message.datas);
            this.hasMore = message.hasMore;
            this.isShowTag = message.isShowTag;
            this.showTag = message.showTag;
            this.level = message.level;
            this.userName = message.userName;
            this.avatar = message.avatar;
        }

        public Builder datas(final List<PersonalQuestionsAndAnswers> datas)
        {
            // The list goes through Wire's checkForNulls before it is kept.
            this.datas = checkForNulls(datas);
            return this;
        }

        public Builder hasMore(final Boolean hasMore)
        {
            this.hasMore = hasMore;
            return this;
        }

        public Builder isShowTag(final Boolean isShowTag)
        {
            this.isShowTag = isShowTag;
            return this;
        }

        public Builder showTag(final java.lang.String showTag)
        {
            this.showTag = showTag;
            return this;
        }

        public Builder level(final Integer level)
        {
            this.level = level;
            return this;
        }

        public Builder userName(final java.lang.String userName)
        {
            this.userName = userName;
            return this;
        }

        public Builder avatar(final java.lang.String avatar)
        {
            this.avatar = avatar;
            return this;
        }

        @Override
        public FetchPersonalQuestionsAndAnswersResponse build()
        {
            // checkRequiredFields runs before construction, so a builder missing hasMore never
            // produces a message. The other six fields may remain null.
            checkRequiredFields();
            return new FetchPersonalQuestionsAndAnswersResponse(this);
        }
    }
}
