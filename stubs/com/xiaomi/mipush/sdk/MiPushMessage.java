package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Xiaomi push SDK's message (no registry serves it): its content, target (topic,
 * alias or user account) and extras, whether it is a pass-through message (passThrough 1) and
 * whether its notification was clicked.
 */
public class MiPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private String topic;
    private String alias;
    private String userAccount;
    private HashMap<String, String> extra = new HashMap<String, String>();
    private int passThrough;
    private boolean clicked;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra == null ? new HashMap<String, String>() : new HashMap<String, String>(extra);
    }

    public int getPassThrough() {
        return passThrough;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
