/*
 * Carries one feed entry as a mutable bean between storage and the message list; each field is
 * read and written only through its own getter and setter, and nothing is checked or derived.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table content_item: the latest entry of a message-list feed (6 subscription, 7 todo, 8 headline).
 */
public class ContentItem {

    private Long id;
    /**
     * itemId is boxed and may be null, unlike contentType and publishTime, which are primitives.
     */
    private Long itemId;
    /**
     * Kept as a primitive, so an object built by the no-argument or id-only constructor reports
     * contentType 0, which is none of the feed codes listed above.
     */
    private int contentType;
    private String title;
    private String summary;
    /**
     * Primitive long, so an unset publishTime reads as 0 rather than null, and this field alone
     * cannot tell a missing time from zero.
     */
    private long publishTime;

    public ContentItem() {
    }

    public ContentItem(Long id) {
        this.id = id;
    }

    public ContentItem(Long id, Long itemId, int contentType, String title, String summary, long publishTime) {
        this.id = id;
        this.itemId = itemId;
        this.contentType = contentType;
        this.title = title;
        this.summary = summary;
        this.publishTime = publishTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

}
