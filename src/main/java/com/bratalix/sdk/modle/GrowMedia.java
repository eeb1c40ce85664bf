/*
 * Holds one media item of a growth entry, converted from its message by PbMsgUtils.transGrowMedia.
 */
package com.bratalix.sdk.modle;

/**
 * A picture or video of a growth record.
 */
public class GrowMedia {

    /**
     * The numeric fields here are all primitive, so transGrowMedia stores 0 for any that the
     * message omits.
     */
    private long id;
    /**
     * The URL string as sent; it is not checked or resolved here.
     */
    private String url;
    private String desc;
    private long growId;
    private long createDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getGrowId() {
        return growId;
    }

    public void setGrowId(long growId) {
        this.growId = growId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
