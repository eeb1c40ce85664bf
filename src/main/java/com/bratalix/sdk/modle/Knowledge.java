package com.bratalix.sdk.modle;

import java.io.Serializable;

/**
 * A knowledge article of the Q&A area (an expert's article), as the article lists show it.
 */
public class Knowledge implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * There are no setters. Fields are filled only by whatever reads instances in, such as
     * deserialization. An instance made with new keeps them all null.
     */
    private String title;
    private String description;
    private String authorAvatar;
    private Long thankCount;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public Long getThankCount() {
        return thankCount;
    }
}
