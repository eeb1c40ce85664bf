package com.bratalix.sdk.modle;

/**
 * A file attached to a post: its local path before upload and its URL after.
 */
public class Attachment {

    private String fileUrl;
    /**
     * Nothing here checks the type value. Its meaning comes from the code that sets it.
     */
    private int type;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
