/*
 * Holds one user record as an immutable Wire protocol-buffer message with 36 tagged fields, of
 * which only userId (tag 1) is labelled REQUIRED. Callers fill a mutable Builder through chained
 * setters or by copying an existing User, then call build, which runs checkRequiredFields and
 * passes every builder field to the all-arguments constructor. In that constructor the two
 * repeated fields, childs and medals, go through immutableCopyOf, while every other field is
 * stored as given. equals compares all 36 fields, and hashCode folds them in the same order into a
 * value cached in the inherited hashCode field. The constructor never reads the DEFAULT_
 * constants, so any field left unset stays null in the message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class User extends Message {
 
	  /**
	   * Pins the Java serialization version of the class at zero instead of letting it be computed
	   * from the class members.
	   */
	  private static final long serialVersionUID = 0L;
 
	  /**
	   * Per-field defaults are named DEFAULT_ plus the upper-cased field name: numeric ones are
	   * zero, strings are empty, booleans are false, and the two list defaults are empty lists.
	   */
	  public static final Long DEFAULT_USERID = Long.valueOf(0L);
	  public static final String DEFAULT_USERNAME = "";
	  public static final String DEFAULT_NICKNAME = "";
	  public static final String DEFAULT_AVATAR = "";
	  public static final Long DEFAULT_CHILDUSERID = Long.valueOf(0L);
	  public static final String DEFAULT_MOBILE = "";
	  public static final String DEFAULT_SIGN = "";
	  /**
	   * Enum defaults name specific constants (CHILD, ADD, FEMALE and FATHER) rather than null.
	   */
	  public static final UserType DEFAULT_USERTYPE = UserType.CHILD;
	  public static final ActionType DEFAULT_ACTIONTYPE = ActionType.ADD;
	  public static final String DEFAULT_FIRSTLETTER = "";
	  public static final SexType DEFAULT_SEXTYPE = SexType.FEMALE;
	  public static final Long DEFAULT_BIRTHDAY = Long.valueOf(0L);
	  public static final String DEFAULT_ADDRESS = "";
	  public static final String DEFAULT_REALNAME = "";
	  public static final String DEFAULT_GARDENNAME = "";
	  public static final String DEFAULT_CLASSNAME = "";
	  // Qualified because the ParentType field hides the type name here.
	  public static final ParentType DEFAULT_PARENTTYPE = com.bratalix.rpc.proto.ParentType.FATHER;
	  public static final Long DEFAULT_GARDENID = Long.valueOf(0L);
	  public static final Long DEFAULT_CLASSID = Long.valueOf(0L);
	  public static final Long DEFAULT_POSITIONID = Long.valueOf(0L);
	  public static final String DEFAULT_POSITIONNAME = "";
	  public static final String DEFAULT_GUARDER = "";
	  public static final Boolean DEFAULT_ACTIVATED = false;
	  public static final String DEFAULT_CUSTOMNAME = "";
	  /**
	   * Collections.emptyList returns a shared immutable list, so neither list default can be
	   * added to.
	   */
	  public static final List<Child> DEFAULT_CHILDS = Collections.emptyList();
	  public static final String DEFAULT_COMBINEDNICKNAME = "";
	  public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
	  public static final List<ScoreMedal> DEFAULT_MEDALS = Collections
	      .emptyList();
	  public static final Boolean DEFAULT_ISVIP = false;
	  public static final Integer DEFAULT_LEVELPERCENT = Integer.valueOf(0);
	  public static final String DEFAULT_SHAREURL = "";
	  public static final Boolean DEFAULT_HASREWARD = false;
	  public static final Boolean DEFAULT_HASNEWREWARD = false;
	  public static final Integer DEFAULT_DEPLOYSCORE = Integer.valueOf(0);
	  public static final Boolean DEFAULT_ENTERSCHOOL = false;
	  public static final Long DEFAULT_ACTIVETIME = Long.valueOf(0L);
	 
	  /**
	   * Tag 1 is the only field labelled REQUIRED, so it is the field that checkRequiredFields in
	   * Builder.build looks for; the public constructor does no such check and accepts a null
	   * userId.
	   */
	  @ProtoField(tag=1, type=INT64, label=REQUIRED)
	  public final Long userId;
	 
	  @ProtoField(tag=2, type=STRING)
	  public final String userName;
	 
	  @ProtoField(tag=3, type=STRING)
	  public final String nickname;
	 
	  @ProtoField(tag=4, type=STRING)
	  public final String avatar;
	 
	  @ProtoField(tag=5, type=INT64)
	  public final Long childUserId;
	 
	  @ProtoField(tag=6, type=STRING)
	  public final String mobile;
	 
	  @ProtoField(tag=7, type=STRING)
	  public final String sign;
	 
	  @ProtoField(tag=8, type=ENUM)
	  public final UserType userType;
	 
	  @ProtoField(tag=9, type=ENUM)
	  public final ActionType actionType;
	 
	  @ProtoField(tag=10, type=STRING)
	  public final String firstLetter;
	 
	  @ProtoField(tag=11, type=ENUM)
	  public final SexType sexType;
	 
	  @ProtoField(tag=12, type=INT64)
	  public final Long birthday;
	 
	  @ProtoField(tag=13, type=STRING)
	  public final String address;
	 
	  @ProtoField(tag=14, type=STRING)
	  public final String realname;
	 
	  @ProtoField(tag=15, type=STRING)
	  public final String gardenName;
	 
	  @ProtoField(tag=16, type=STRING)
	  public final String className;
	 
	  @ProtoField(tag=17, type=ENUM)
	  public final ParentType ParentType;
	 
	  @ProtoField(tag=18, type=INT64)
	  public final Long gardenId;
	 
	  @ProtoField(tag=19, type=INT64)
	  public final Long classId;
	 
	  @ProtoField(tag=20, type=INT64)
	  public final Long positionId;
	 
	  @ProtoField(tag=21, type=STRING)
	  public final String positionName;
	 
	  @ProtoField(tag=22, type=STRING)
	  public final String guarder;
	 
	  @ProtoField(tag=23, type=BOOL)
	  public final Boolean activated;
	 
	  @ProtoField(tag=24, type=STRING)
	  public final String customName;
	 
	  /**
	   * A repeated field names its element class through messageType instead of a scalar type, and
	   * the constructor stores it through immutableCopyOf.
	   */
	  @ProtoField(tag=25, messageType=Child.class, label=REPEATED)
	  public final List<Child> childs;
	 
	  @ProtoField(tag=26, type=STRING)
	  public final String combinedNickname;
	 
	  @ProtoField(tag=27, type=INT32)
	  public final Integer level;
	 
	  @ProtoField(tag=28, messageType=ScoreMedal.class, label=REPEATED)
	  public final List<ScoreMedal> medals;
	 
	  @ProtoField(tag=29, type=BOOL)
	  public final Boolean isVip;
	 
	  @ProtoField(tag=30, type=INT32)
	  public final Integer levelPercent;
	 
	  @ProtoField(tag=31, type=STRING)
	  public final String shareUrl;
	 
	  @ProtoField(tag=32, type=BOOL)
	  public final Boolean hasReward;
	 
	  @ProtoField(tag=33, type=BOOL)
	  public final Boolean hasNewReward;
	 
	  @ProtoField(tag=34, type=INT32)
	  public final Integer deployScore;
	 
	  @ProtoField(tag=35, type=BOOL)
	  public final Boolean enterSchool;
	 
	  @ProtoField(tag=36, type=INT64)
	  public final Long activeTime;
	 
	  /**
	   * Public all-arguments constructor whose parameters follow tag order from 1 to 36. It skips
	   * the required-field check that build performs, and it stores every scalar exactly as
	   * passed, null included.
	   */
	  public User(
	      Long userId,
	      String userName,
	      String nickname,
	      String avatar,
	      Long childUserId,
	      String mobile,
	      String sign,
	      UserType userType,
	      ActionType actionType,
	      String firstLetter,
	      SexType sexType,
	      Long birthday,
	      String address,
	      String realname,
	      String gardenName,
	      String className,
	      ParentType ParentType,
	      Long gardenId,
	      Long classId,
	      Long positionId,
	      String positionName,
	      String guarder,
	      Boolean activated,
	      String customName,
	      List<Child> childs,
	      String combinedNickname,
	      Integer level,
	      List<ScoreMedal> medals,
	      Boolean isVip,
	      Integer levelPercent,
	      String shareUrl,
	      Boolean hasReward,
	      Boolean hasNewReward,
	      Integer deployScore,
	      Boolean enterSchool,
	      Long activeTime) {
	    this.userId = userId;
	    this.userName = userName;
	    this.nickname = nickname;
	    this.avatar = avatar;
	    this.childUserId = childUserId;
	    this.mobile = mobile;
	    this.sign = sign;
	    this.userType = userType;
	    this.actionType = actionType;
	    this.firstLetter = firstLetter;
	    this.sexType = sexType;
	    this.birthday = birthday;
	    this.address = address;
	    this.realname = realname;
	    this.gardenName = gardenName;
	    this.className = className;
	    this.ParentType = ParentType;
	    this.gardenId = gardenId;
	    this.classId = classId;
	    this.positionId = positionId;
	    this.positionName = positionName;
	    this.guarder = guarder;
	    this.activated = activated;
	    this.customName = customName;
	    // The two lists are the only fields run through immutableCopyOf; every other field is
	    // assigned directly from its parameter.
	    this.childs = immutableCopyOf(childs);
	    this.combinedNickname = combinedNickname;
	    this.level = level;
	    this.medals = immutableCopyOf(medals);
	    this.isVip = isVip;
	    this.levelPercent = levelPercent;
	    this.shareUrl = shareUrl;
	    this.hasReward = hasReward;
	    this.hasNewReward = hasNewReward;
	    this.deployScore = deployScore;
	    this.enterSchool = enterSchool;
	    this.activeTime = activeTime;
	  }
 
	  /**
	   * Called only from Builder.build, after checkRequiredFields has run. It delegates to the
	   * public constructor so that both paths handle the lists the same way.
	   */
	  private User(Builder builder) {
	    this(builder.userId,
	        builder.userName,
	        builder.nickname,
	        builder.avatar,
	        builder.childUserId,
	        builder.mobile,
	        builder.sign,
	        builder.userType,
	        builder.actionType,
	        builder.firstLetter,
	        builder.sexType,
	        builder.birthday,
	        builder.address,
	        builder.realname,
	        builder.gardenName,
	        builder.className,
	        builder.ParentType,
	        builder.gardenId,
	        builder.classId,
	        builder.positionId,
	        builder.positionName,
	        builder.guarder,
	        builder.activated,
	        builder.customName,
	        builder.childs,
	        builder.combinedNickname,
	        builder.level,
	        builder.medals,
	        builder.isVip,
	        builder.levelPercent,
	        builder.shareUrl,
	        builder.hasReward,
	        builder.hasNewReward,
	        builder.deployScore,
	        builder.enterSchool,
	        builder.activeTime);
	    // Runs after every field is assigned and hands the builder to the Message base class, a
	    // step the public constructor path never gets.
	    setBuilder(builder);
	  }
 
	  @Override
	  public boolean equals(Object other) {
	    // A comparison with the same reference returns before any field is compared.
	    if (other == this) return true;
	    // instanceof is false for null, so equals(null) returns false here.
	    if (!(other instanceof User)) return false;
	    User o = (User)other;
	    // Each pair goes through the inherited two-argument equals helper in tag order, and the &&
	    // chain stops at the first field that differs.
	    return equals(userId, o.userId)
	        && equals(userName, o.userName)
	        && equals(nickname, o.nickname)
	        && equals(avatar, o.avatar)
	        && equals(childUserId, o.childUserId)
	        && equals(mobile, o.mobile)
	        && equals(sign, o.sign)
	        && equals(userType, o.userType)
	        && equals(actionType, o.actionType)
	        && equals(firstLetter, o.firstLetter)
	        && equals(sexType, o.sexType)
	        && equals(birthday, o.birthday)
	        && equals(address, o.address)
	        && equals(realname, o.realname)
	        && equals(gardenName, o.gardenName)
	        && equals(className, o.className)
	        && equals(ParentType, o.ParentType)
	        && equals(gardenId, o.gardenId)
	        && equals(classId, o.classId)
	        && equals(positionId, o.positionId)
	        && equals(positionName, o.positionName)
	        && equals(guarder, o.guarder)
	        && equals(activated, o.activated)
	        && equals(customName, o.customName)
	        && equals(childs, o.childs)
	        && equals(combinedNickname, o.combinedNickname)
	        && equals(level, o.level)
	        && equals(medals, o.medals)
	        && equals(isVip, o.isVip)
	        && equals(levelPercent, o.levelPercent)
	        && equals(shareUrl, o.shareUrl)
	        && equals(hasReward, o.hasReward)
	        && equals(hasNewReward, o.hasNewReward)
	        && equals(deployScore, o.deployScore)
	        && equals(enterSchool, o.enterSchool)
	        && equals(activeTime, o.activeTime);
	  }
 
	  /**
	   * The hash is computed once and kept in the inherited hashCode field, which this method both
	   * reads and writes; all fields are final, so the cached value stays valid.
	   */
	  @Override
	  public int hashCode() {
	    int result = hashCode;
	    // Zero means no value has been computed yet. If the fold itself happens to produce zero,
	    // it is recomputed on every call but always gives the same result.
	    if (result == 0) {
	      // Worked example: a userId of 5 gives 5 here; a null userName then makes it 5 * 37 + 0 =
	      // 185. Each later field multiplies by 37 again, and int overflow wraps silently.
	      result = userId != null ? userId.hashCode() : 0;
	      result = result * 37 + (userName != null ? userName.hashCode() : 0);
	      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
	      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
	      result = result * 37 + (childUserId != null ? childUserId.hashCode() : 0);
	      result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
	      result = result * 37 + (sign != null ? sign.hashCode() : 0);
	      result = result * 37 + (userType != null ? userType.hashCode() : 0);
	      result = result * 37 + (actionType != null ? actionType.hashCode() : 0);
	      result = result * 37 + (firstLetter != null ? firstLetter.hashCode() : 0);
	      result = result * 37 + (sexType != null ? sexType.hashCode() : 0);
	      result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
	      result = result * 37 + (address != null ? address.hashCode() : 0);
	      result = result * 37 + (realname != null ? realname.hashCode() : 0);
	      result = result * 37 + (gardenName != null ? gardenName.hashCode() : 0);
	      result = result * 37 + (className != null ? className.hashCode() : 0);
	      result = result * 37 + (ParentType != null ? ParentType.hashCode() : 0);
	      result = result * 37 + (gardenId != null ? gardenId.hashCode() : 0);
	      result = result * 37 + (classId != null ? classId.hashCode() : 0);
	      result = result * 37 + (positionId != null ? positionId.hashCode() : 0);
	      result = result * 37 + (positionName != null ? positionName.hashCode() : 0);
	      result = result * 37 + (guarder != null ? guarder.hashCode() : 0);
	      result = result * 37 + (activated != null ? activated.hashCode() : 0);
	      result = result * 37 + (customName != null ? customName.hashCode() : 0);
	      // A null list contributes 1, whereas every other null field contributes 0.
	      result = result * 37 + (childs != null ? childs.hashCode() : 1);
	      result = result * 37 + (combinedNickname != null ? combinedNickname.hashCode() : 0);
	      result = result * 37 + (level != null ? level.hashCode() : 0);
	      result = result * 37 + (medals != null ? medals.hashCode() : 1);
	      result = result * 37 + (isVip != null ? isVip.hashCode() : 0);
	      result = result * 37 + (levelPercent != null ? levelPercent.hashCode() : 0);
	      result = result * 37 + (shareUrl != null ? shareUrl.hashCode() : 0);
	      result = result * 37 + (hasReward != null ? hasReward.hashCode() : 0);
	      result = result * 37 + (hasNewReward != null ? hasNewReward.hashCode() : 0);
	      result = result * 37 + (deployScore != null ? deployScore.hashCode() : 0);
	      result = result * 37 + (enterSchool != null ? enterSchool.hashCode() : 0);
	      result = result * 37 + (activeTime != null ? activeTime.hashCode() : 0);
	      // Stored only after all 36 fields are folded, so the cache never holds a partial result.
	      hashCode = result;
	    }
	    return result;
	  }
	 
	  /**
	   * Mutable counterpart of User whose public fields mirror the message fields one for one and
	   * start out null. Setters return this for chaining, and build turns the current state into a
	   * message.
	   */
	  public static final class Builder extends Message.Builder<User> {
	 
	    public Long userId;
	    public String userName;
	    public String nickname;
	    public String avatar;
	    public Long childUserId;
	    public String mobile;
	    public String sign;
	    public UserType userType;
	    public ActionType actionType;
	    public String firstLetter;
	    public SexType sexType;
	    public Long birthday;
	    public String address;
	    public String realname;
	    public String gardenName;
	    public String className;
	    public ParentType ParentType;
	    public Long gardenId;
	    public Long classId;
	    public Long positionId;
	    public String positionName;
	    public String guarder;
	    public Boolean activated;
	    public String customName;
	    public List<Child> childs;
	    public String combinedNickname;
	    public Integer level;
	    public List<ScoreMedal> medals;
	    public Boolean isVip;
	    public Integer levelPercent;
	    public String shareUrl;
	    public Boolean hasReward;
	    public Boolean hasNewReward;
	    public Integer deployScore;
	    public Boolean enterSchool;
	    public Long activeTime;
	 
	    /**
	     * Leaves every field null, so at least userId has to be set before build is called.
	     */
	    public Builder() {
	    }
	 
	    public Builder(User message) {
	      // A Java constructor must call its superclass first, so this call runs even when message
	      // is null.
	      super(message);
	      // A null message leaves the builder as empty as the no-argument constructor would.
	      if (message == null) return;
	      this.userId = message.userId;
	      this.userName = message.userName;
	      this.nickname = message.nickname;
	      this.avatar = message.avatar;
	      this.childUserId = message.childUserId;
	      this.mobile = message.mobile;
	      this.sign = message.sign;
	      this.userType = message.userType;
	      this.actionType = message.actionType;
	      this.firstLetter = message.firstLetter;
	      this.sexType = message.sexType;
	      this.birthday = message.birthday;
	      this.address = message.address;
	      this.realname = message.realname;
	      this.gardenName = message.gardenName;
	      this.className = message.className;
	      this.ParentType = message.ParentType;
	      this.gardenId = message.gardenId;
	      this.classId = message.classId;
	      this.positionId = message.positionId;
	      this.positionName = message.positionName;
	      this.guarder = message.guarder;
	      this.activated = message.activated;
	      this.customName = message.customName;
	      // The lists go through copyOf rather than the plain assignment used for every other
	      // field.
	      this.childs = copyOf(message.childs);
	      this.combinedNickname = message.combinedNickname;
	      this.level = message.level;
	      this.medals = copyOf(message.medals);
	      this.isVip = message.isVip;
	      this.levelPercent = message.levelPercent;
	      this.shareUrl = message.shareUrl;
	      this.hasReward = message.hasReward;
	      this.hasNewReward = message.hasNewReward;
	      this.deployScore = message.deployScore;
	      this.enterSchool = message.enterSchool;
	      this.activeTime = message.activeTime;
	    }
	 
	    /**
	     * Each scalar setter stores its argument without checks, null included, and returns this
	     * so calls can be chained, as in new Builder().userId(5L).build().
	     */
	    public Builder userId(Long userId) {
	      this.userId = userId;
	      return this;
	    }
	 
	    public Builder userName(String userName) {
	      this.userName = userName;
	      return this;
	    }
	 
	    public Builder nickname(String nickname) {
	      this.nickname = nickname;
	      return this;
	    }
	 
	    public Builder avatar(String avatar) {
	      this.avatar = avatar;
	      return this;
	    }
	 
	    public Builder childUserId(Long childUserId) {
	      this.childUserId = childUserId;
	      return this;
	    }
	 
	    public Builder mobile(String mobile) {
	      this.mobile = mobile;
	      return this;
	    }
	 
	    public Builder sign(String sign) {
	      this.sign = sign;
	      return this;
	    }
	 
	    public Builder userType(UserType userType) {
	      this.userType = userType;
	      return this;
	    }
	 
	    public Builder actionType(ActionType actionType) {
	      this.actionType = actionType;
	      return this;
	    }
	 
	    public Builder firstLetter(String firstLetter) {
	      this.firstLetter = firstLetter;
	      return this;
	    }
	 
	    public Builder sexType(SexType sexType) {
	      this.sexType = sexType;
	      return this;
	    }
	 
	    public Builder birthday(Long birthday) {
	      this.birthday = birthday;
	      return this;
	    }
	 
	    public Builder address(String address) {
	      this.address = address;
	      return this;
	    }
	 
	    public Builder realname(String realname) {
	      this.realname = realname;
	      return this;
	    }
	 
	    public Builder gardenName(String gardenName) {
	      this.gardenName = gardenName;
	      return this;
	    }
	 
	    public Builder className(String className) {
	      this.className = className;
	      return this;
	    }
	 
	    /**
	     * Capitalized like the field it sets, and it takes the enum type of the same name.
	     */
	    public Builder ParentType(ParentType ParentType) {
	      this.ParentType = ParentType;
	      return this;
	    }
	 
	    public Builder gardenId(Long gardenId) {
	      this.gardenId = gardenId;
	      return this;
	    }
	 
	    public Builder classId(Long classId) {
	      this.classId = classId;
	      return this;
	    }
	 
	    public Builder positionId(Long positionId) {
	      this.positionId = positionId;
	      return this;
	    }
	 
	    public Builder positionName(String positionName) {
	      this.positionName = positionName;
	      return this;
	    }
	 
	    public Builder guarder(String guarder) {
	      this.guarder = guarder;
	      return this;
	    }
	 
	    public Builder activated(Boolean activated) {
	      this.activated = activated;
	      return this;
	    }
	 
	    public Builder customName(String customName) {
	      this.customName = customName;
	      return this;
	    }
	 
	    /**
	     * Unlike the scalar setters, this one passes the list through checkForNulls before storing
	     * it.
	     */
	    public Builder childs(List<Child> childs) {
	      this.childs = checkForNulls(childs);
	      return this;
	    }
	 
	    public Builder combinedNickname(String combinedNickname) {
	      this.combinedNickname = combinedNickname;
	      return this;
	    }
	 
	    public Builder level(Integer level) {
	      this.level = level;
	      return this;
	    }
	 
	    /**
	     * Same checkForNulls step as childs.
	     */
	    public Builder medals(List<ScoreMedal> medals) {
	      this.medals = checkForNulls(medals);
	      return this;
	    }
	 
	    public Builder isVip(Boolean isVip) {
	      this.isVip = isVip;
	      return this;
	    }
	 
	    public Builder levelPercent(Integer levelPercent) {
	      this.levelPercent = levelPercent;
	      return this;
	    }
	 
	    public Builder shareUrl(String shareUrl) {
	      this.shareUrl = shareUrl;
	      return this;
	    }
	 
	    public Builder hasReward(Boolean hasReward) {
	      this.hasReward = hasReward;
	      return this;
	    }
	 
	    public Builder hasNewReward(Boolean hasNewReward) {
	      this.hasNewReward = hasNewReward;
	      return this;
	    }
	 
	    public Builder deployScore(Integer deployScore) {
	      this.deployScore = deployScore;
	      return this;
	    }
	 
	    public Builder enterSchool(Boolean enterSchool) {
	      this.enterSchool = enterSchool;
	      return this;
	    }
	 
	    /**
	     * Sets tag 36, the last field, which build passes as the final constructor argument.
	     */
	    public Builder activeTime(Long activeTime) {
	      this.activeTime = activeTime;
	      return this;
	    }
	 
	    @Override
	    public User build() {
	      // checkRequiredFields runs first, so a missing userId is reported before any User is
	      // created.
	      checkRequiredFields();
	      // Nothing here clears the builder's fields, so the same builder can be changed and built
	      // again.
	      return new User(this);
	    }
	  }
}
