/*
 * A mutable bean for one publisher entry in a subscription list. It holds the id, display name,
 * avatar path, follow flag, description, unread count, latest article title with its publish time,
 * and a firstLatter string. Each field is read and written only through its own getter and setter.
 * Nothing is checked, and unset fields keep Java's zero, false and null defaults.
 */
package com.bratalix.sdk.db.entity;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the JVM derives one from the class shape, and
 * adding, removing or renaming fields changes it.
 */
public class SubscriptionsAbstract implements Serializable {
    /*
     * 发布者id
     */
    private long mId;
	//用户名称
	private String mName;
	//用户头像路径
	private String mAvatar;

    /*
     *当前用户是否关注 mConcerned 为true则表示关注
     */
	private boolean mConcerned;
	//简介
	private String mDescription;
	//未读数
	private int mNoreading;
    /*
     *最新文章标题缩略
     */
	private String mArticleTitle;
	//文章发布时间
	private long mTimeStamp;
	/**
	 * It has no m prefix, unlike the other fields, and its accessors keep the same spelling, so
	 * bean tools see the property as firstLatter.
	 */
	private String firstLatter;


	public long getId() {
		return mId;
	}

	public void setId(long mId) {
		this.mId = mId;
	}

	public String getName() {
		return mName;
	}

	public void setName(String mName) {
		this.mName = mName;
	}

	public String getAvatar() {
		return mAvatar;
	}

	public void setAvatar(String mAvatar) {
		this.mAvatar = mAvatar;
	}

	public boolean isConcerned() {
		return mConcerned;
	}

	public void setConcerned(boolean mConcerned) {
		this.mConcerned = mConcerned;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public int getNoreading() {
		return mNoreading;
	}

	public void setNoreading(int mNoreading) {
		this.mNoreading = mNoreading;
	}

	public String getArticleTitle() {
		return mArticleTitle;
	}

	public void setArticleTitle(String mArticleTitle) {
		this.mArticleTitle = mArticleTitle;
	}

	public long getTimeStamp() {
		return mTimeStamp;
	}

	public void setTimeStamp(long mTimeStamp) {
		this.mTimeStamp = mTimeStamp;
	}

	public String getFirstLatter() {
		return firstLatter;
	}

	public void setFirstLatter(String firstLatter) {
		this.firstLatter = firstLatter;
	}
}
