/*
 * Immutable Wire protobuf message describing one question or answer entry with its summary and
 * counters. Callers fill the mutable Builder, and build() checks the REQUIRED fields before the
 * private constructor copies the builder's values and hands the builder to setBuilder. The public
 * constructor skips that check, so it can produce an instance with null fields. equals and
 * hashCode look only at the seven declared fields, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 个人精彩问答
 */
public final class PersonalQuestionsAndAnswers extends Message {
    
    /**
     * 提问／回答ID
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
    public final Long id;
    
    /**
     * 内容类型 <br/>
     * 
     * 提问 ／ 回答
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.ENUM, tag = 2)
    public final QuestionAnswerType type;
    
    /**
     * 摘要/内容的摘要
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 3)
    public final String summary;
    
    /**
     * 提问/回答 创建日期
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 4)
    public final Long createOn;
    
    /**
     * 赞的个数
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 5)
    public final Long likeNum;
    
    /**
     * 回复个数
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 6)
    public final Long replyNum;
    
    /**
     * 点击数
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 7)
    public final Long hits;
    
    private static final long serialVersionUID = 0L;
    
    /**
     * Default values for each field; neither constructor applies them, so an unset field stays
     * null rather than taking these values.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final QuestionAnswerType DEFAULT_TYPE = QuestionAnswerType.PERSONAL_QUESTION;
    public static final String DEFAULT_SUMMARY = "";
    public static final Long DEFAULT_CREATEON = 0L;
    public static final Long DEFAULT_LIKENUM = 0L;
    public static final Long DEFAULT_REPLYNUM = 0L;
    public static final Long DEFAULT_HITS = 0L;
    
    private PersonalQuestionsAndAnswers(Builder builder) {
        // Delegates to the public constructor so field assignment lives in one place, then
        // setBuilder runs once the fields are set, carrying over the builder's unknown fields.
        this(builder.id, builder.type, builder.summary, builder.createOn, builder.likeNum, builder.replyNum, builder.hits);
        setBuilder(builder);
    }
    
    public PersonalQuestionsAndAnswers(Long id, QuestionAnswerType type, String summary, Long createOn, Long likeNum,
            Long replyNum, Long hits) {
        this.id = id;
        this.type = type;
        this.summary = summary;
        this.createOn = createOn;
        this.likeNum = likeNum;
        this.replyNum = replyNum;
        this.hits = hits;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersonalQuestionsAndAnswers)) {
            return false;
        }
        PersonalQuestionsAndAnswers other = (PersonalQuestionsAndAnswers) obj;
        // Each pairwise check uses the null-tolerant static equals inherited from Message, so two
        // null fields count as equal; unknown fields take no part in the comparison.
        return equals(id, other.id) && equals(type, other.type) && equals(summary, other.summary)
                && equals(createOn, other.createOn) && equals(likeNum, other.likeNum)
                && equals(replyNum, other.replyNum) && equals(hits, other.hits);
    }
    
    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed, so a message whose hash really is 0 is
        // simply recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Field hashes are folded with multiplier 37, a null field counting as 0; for id 2 and
            // a null type the running value after the next step is 2*37 + 0 = 74.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (summary != null ? summary.hashCode() : 0);
            result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
            result = result * 37 + (likeNum != null ? likeNum.hashCode() : 0);
            result = result * 37 + (replyNum != null ? replyNum.hashCode() : 0);
            result = result * 37 + (hits != null ? hits.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    /**
     * Mutable, public-field counterpart used to assemble a message; each setter returns this so
     * calls can be chained.
     */
    public static final class Builder extends Message.Builder<PersonalQuestionsAndAnswers> {
        public Long id;
        public QuestionAnswerType type;
        public String summary;
        public Long createOn;
        public Long likeNum;
        public Long replyNum;
        public Long hits;
        
        public Builder() {
            
        }
        
        /**
         * Copies field references from an existing message so it can be edited into a new one; a
         * null message leaves every field null once super has run.
         */
        public Builder(PersonalQuestionsAndAnswers message) {
            super(message);
            if (message == null) {
                return;
            }
            this.id = message.id;
            this.type = message.type;
            this.summary = message.summary;
            this.createOn = message.createOn;
            this.likeNum = message.likeNum;
            this.replyNum = message.replyNum;
            this.hits = message.hits;
        }
        
        public Builder id(Long id) {
            this.id = id;
            return this;
        }
        
        public Builder type(QuestionAnswerType type) {
            this.type = type;
            return this;
        }
        
        public Builder summary(String summary) {
            this.summary = summary;
            return this;
        }
        
        public Builder createOn(Long createOn) {
            this.createOn = createOn;
            return this;
        }
        
        public Builder likeNum(Long likeNum) {
            this.likeNum = likeNum;
            return this;
        }
        
        public Builder replyNum(Long replyNum) {
            this.replyNum = replyNum;
            return this;
        }
        
        public Builder hits(Long hits) {
            this.hits = hits;
            return this;
        }
        
        @Override
        public PersonalQuestionsAndAnswers build() {
            // Fails the build when any REQUIRED field is still null, which here covers all seven,
            // so the caller must set each one.
            checkRequiredFields();
            return new PersonalQuestionsAndAnswers(this);
        }
    }
    
}
