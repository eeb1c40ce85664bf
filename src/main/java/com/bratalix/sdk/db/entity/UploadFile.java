package com.bratalix.sdk.db.entity;

import java.io.Serializable;

/**
 * A picture or video of the class album chosen for upload: its url, when it was taken and
 * whether it is synced already; type 1 is a video, 0 a picture.
 */
public class UploadFile implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private Long createOn;
    /**
     * Boxed, so it may be null, unlike type.
     */
    private Boolean isAsynced;
    private Long photoId;
    private Long photoTime;
    /**
     * 1 means a video and 0 a picture. The five-argument constructor always passes 0.
     */
    private int type;

    /**
     * Same as the full constructor with type 0, a picture.
     */
    public UploadFile(String url, Long createOn, Boolean isAsynced, Long photoId, Long photoTime) {
        this(url, createOn, isAsynced, photoId, photoTime, 0);
    }

    public UploadFile(String url, Long createOn, Boolean isAsynced, Long photoId, Long photoTime, int type) {
        this.url = url;
        this.createOn = createOn;
        this.isAsynced = isAsynced;
        this.photoId = photoId;
        this.photoTime = photoTime;
        this.type = type;
    }
}
