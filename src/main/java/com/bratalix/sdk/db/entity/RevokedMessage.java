package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table revoked_message: a chat message that was taken back.
 */
public class RevokedMessage {

    private Long id;
    /**
     * The chat message id as text. It is separate from the local row id above.
     */
    private String msgId;

    public RevokedMessage() {
    }

    public RevokedMessage(Long id) {
        this.id = id;
    }

    /**
     * Both values may be null. Nothing here checks them.
     */
    public RevokedMessage(Long id, String msgId) {
        this.id = id;
        this.msgId = msgId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

}
