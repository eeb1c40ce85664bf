/*
 * Holds one pending medicine task as an immutable Wire protobuf message: its id, begin date,
 * description and attachments, the parent, class and child ids, names and avatars, and its
 * timestamps, status and read flag. Values flow from a Builder's chained setters through build(),
 * which requires id, beginDate, desc and parentUserId, into the private constructor that copies
 * them into final fields. A Builder made from an existing task copies it back out for editing.
 * equals and hashCode cover all seventeen fields, with the hash cached after its first nonzero
 * result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 待执行吃药任务
 */
public final class FeedMedicineTask extends Message {

	/**
	 * The constructors apply none of these constants, so absent optional fields stay null and
	 * readers fall back on these values themselves, such as status 0 or hasRead false.
	 */
	public static final Long DEFAULT_ID = 0L;
	public static final Long DEFAULT_BEGINDATE = 0L;
	public static final String DEFAULT_DESC = "";
	public static final List<com.bratalix.rpc.proto.Attach> DEFAULT_ATTACHES = Collections.emptyList();
	public static final Long DEFAULT_PARENTUSERID = 0L;
	public static final String DEFAULT_PARENTNAME = "";
	public static final String DEFAULT_PARENTAVATARURL = "";
	public static final Long DEFAULT_CLASSID = 0L;
	public static final String DEFAULT_CLASSNAME = "";
	public static final String DEFAULT_CLASSAVATARURL = "";
	public static final Long DEFAULT_CREATEDON = 0L;
	public static final Integer DEFAULT_STATUS = 0;
	public static final Long DEFAULT_UPDATEON = 0L;
	public static final Boolean DEFAULT_HASREAD = false;
	public static final Long DEFAULT_CHILDID = 0L;
	public static final String DEFAULT_CHILDNAME = "";
	public static final String DEFAULT_CHILDAVATAR = "";

	/**
	 * id, beginDate, desc and parentUserId are the four REQUIRED fields checked in build();
	 * beginDate shares the INT64 encoding of createdOn and updateOn but, unlike them, must be
	 * present.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
	public final Long id;

	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
	public final Long beginDate;

	@ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
	public final String desc;

	/**
	 * Repeated Attach messages under tag 4; the constructor stores an immutable copy and the
	 * builder's setter rejects null elements.
	 */
	@ProtoField(label = Label.REPEATED, messageType = com.bratalix.rpc.proto.Attach.class, tag = 4)
	public final List<com.bratalix.rpc.proto.Attach> attaches;

	@ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.INT64)
	public final Long parentUserId;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public final String parentName;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public final String parentAvatarUrl;

	@ProtoField(tag = 8, type = Datatype.INT64)
	public final Long classId;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public final String className;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public final String classAvatarUrl;

	@ProtoField(tag = 11, type = Datatype.INT64)
	public final Long createdOn;

	/**
	 * status is a plain INT32 rather than an enum, so any integer decodes and no range is checked
	 * here.
	 */
	@ProtoField(tag = 12, type = Datatype.INT32)
	public final Integer status;

	@ProtoField(tag = 13, type = Datatype.INT64)
	public final Long updateOn;

	@ProtoField(tag = 14, type = Datatype.BOOL)
	public final Boolean hasRead;

	@ProtoField(tag = 15, type = Datatype.INT64)
	public final Long childId;

	@ProtoField(tag = 16, type = Datatype.STRING)
	public final String childName;

	@ProtoField(tag = 17, type = Datatype.STRING)
	public final String childAvatar;

	/**
	 * Only attaches is copied, so the caller's list can change afterwards without affecting the
	 * task; every other argument is stored as given, including null for absent fields.
	 */
	public FeedMedicineTask(Long id, Long beginDate, String desc, List<com.bratalix.rpc.proto.Attach> attaches, Long parentUserId, String parentName, String parentAvatarUrl, Long classId, String className, String classAvatarUrl, Long createdOn, Integer status, Long updateOn,
			Boolean hasRead, Long childId, String childName, String childAvatar) {

		this.id = id;
		this.beginDate = beginDate;
		this.desc = desc;
		this.attaches = immutableCopyOf(attaches);
		this.parentUserId = parentUserId;
		this.parentName = parentName;
		this.parentAvatarUrl = parentAvatarUrl;
		this.classId = classId;
		this.className = className;
		this.classAvatarUrl = classAvatarUrl;
		this.createdOn = createdOn;
		this.status = status;
		this.updateOn = updateOn;
		this.hasRead = hasRead;
		this.childId = childId;
		this.childName = childName;
		this.childAvatar = childAvatar;
	}

	/**
	 * Reached from build() once the required fields pass; setBuilder then copies the builder's
	 * unknown fields, so tags this class does not declare are kept with the message.
	 */
	private FeedMedicineTask(Builder builder) {
		this(builder.id, builder.beginDate, builder.desc, builder.attaches, builder.parentUserId, builder.parentName, builder.parentAvatarUrl, builder.classId, builder.className, builder.classAvatarUrl, builder.createdOn, builder.status, builder.updateOn, builder.hasRead,
				builder.childId, builder.childName, builder.childAvatar);
		setBuilder(builder);
	}

	/**
	 * 待执行吃药任务
	 */
	public static final class Builder extends Message.Builder<FeedMedicineTask> {

		public Long id;

		public Long beginDate;

		public String desc;

		public List<com.bratalix.rpc.proto.Attach> attaches;

		public Long parentUserId;

		public String parentName;

		public String parentAvatarUrl;

		public Long classId;

		public String className;

		public String classAvatarUrl;

		public Long createdOn;

		public Integer status;

		public Long updateOn;

		public Boolean hasRead;

		public Long childId;

		public String childName;

		public String childAvatar;

		public Builder() {
		}

		/**
		 * Copies every field from the source, with attaches copied by copyOf so changes on the
		 * builder stay off the original; a null source gives an empty builder.
		 */
		public Builder(FeedMedicineTask message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.beginDate = message.beginDate;
				this.desc = message.desc;
				this.attaches = copyOf(message.attaches);
				this.parentUserId = message.parentUserId;
				this.parentName = message.parentName;
				this.parentAvatarUrl = message.parentAvatarUrl;
				this.classId = message.classId;
				this.className = message.className;
				this.classAvatarUrl = message.classAvatarUrl;
				this.createdOn = message.createdOn;
				this.status = message.status;
				this.updateOn = message.updateOn;
				this.hasRead = message.hasRead;
				this.childId = message.childId;
				this.childName = message.childName;
				this.childAvatar = message.childAvatar;
			}
		}

		public Builder id(Long id) {
			this.id = id;
			return this;
		}

		public Builder beginDate(Long beginDate) {
			this.beginDate = beginDate;
			return this;
		}

		public Builder desc(String desc) {
			this.desc = desc;
			return this;
		}

		/**
		 * checkForNulls rejects a list holding a null Attach, so the failure surfaces at this
		 * call.
		 */
		public Builder attaches(List<com.bratalix.rpc.proto.Attach> attaches) {
			this.attaches = checkForNulls(attaches);
			return this;
		}

		public Builder parentUserId(Long parentUserId) {
			this.parentUserId = parentUserId;
			return this;
		}

		public Builder parentName(String parentName) {
			this.parentName = parentName;
			return this;
		}

		public Builder parentAvatarUrl(String parentAvatarUrl) {
			this.parentAvatarUrl = parentAvatarUrl;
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

		public Builder classAvatarUrl(String classAvatarUrl) {
			this.classAvatarUrl = classAvatarUrl;
			return this;
		}

		public Builder createdOn(Long createdOn) {
			this.createdOn = createdOn;
			return this;
		}

		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		public Builder updateOn(Long updateOn) {
			this.updateOn = updateOn;
			return this;
		}

		public Builder hasRead(Boolean hasRead) {
			this.hasRead = hasRead;
			return this;
		}

		public Builder childId(Long childId) {
			this.childId = childId;
			return this;
		}

		public Builder childName(String childName) {
			this.childName = childName;
			return this;
		}

		public Builder childAvatar(String childAvatar) {
			this.childAvatar = childAvatar;
			return this;
		}

		@Override
		public FeedMedicineTask build() {
			// Throws if any of the four required fields is null; a task with only id, beginDate
			// and desc set still fails, because parentUserId is missing.
			checkRequiredFields();
			return new FeedMedicineTask(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof FeedMedicineTask)) return false;
		FeedMedicineTask o = (FeedMedicineTask)other;
		// Null-safe, field-by-field comparison over all seventeen fields; unknown fields are not
		// compared.
		return equals(id, o.id)
				&& equals(beginDate, o.beginDate)
				&& equals(desc, o.desc)
				&& equals(attaches, o.attaches)
				&& equals(parentUserId, o.parentUserId)
				&& equals(parentName, o.parentName)
				&& equals(parentAvatarUrl, o.parentAvatarUrl)
				&& equals(classId, o.classId)
				&& equals(className, o.className)
				&& equals(classAvatarUrl, o.classAvatarUrl)
				&& equals(createdOn, o.createdOn)
				&& equals(status, o.status)
				&& equals(updateOn, o.updateOn)
				&& equals(hasRead, o.hasRead)
				&& equals(childId, o.childId)
				&& equals(childName, o.childName)
				&& equals(childAvatar, o.childAvatar);
	}

	@Override
	public int hashCode() {
		// Cached in the inherited hashCode field, where 0 means not yet computed. A null attaches
		// list adds 1 where every other null field adds 0, and each earlier total is multiplied by
		// 37, so id 1 with beginDate 2 starts as 1 * 37 + 2 = 39.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (beginDate != null ? beginDate.hashCode() : 0);
			result = result * 37 + (desc != null ? desc.hashCode() : 0);
			result = result * 37 + (attaches != null ? attaches.hashCode() : 1);
			result = result * 37 + (parentUserId != null ? parentUserId.hashCode() : 0);
			result = result * 37 + (parentName != null ? parentName.hashCode() : 0);
			result = result * 37 + (parentAvatarUrl != null ? parentAvatarUrl.hashCode() : 0);
			result = result * 37 + (classId != null ? classId.hashCode() : 0);
			result = result * 37 + (className != null ? className.hashCode() : 0);
			result = result * 37 + (classAvatarUrl != null ? classAvatarUrl.hashCode() : 0);
			result = result * 37 + (createdOn != null ? createdOn.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (updateOn != null ? updateOn.hashCode() : 0);
			result = result * 37 + (hasRead != null ? hasRead.hashCode() : 0);
			result = result * 37 + (childId != null ? childId.hashCode() : 0);
			result = result * 37 + (childName != null ? childName.hashCode() : 0);
			result = result * 37 + (childAvatar != null ? childAvatar.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	private static final long serialVersionUID = 0L;
}
