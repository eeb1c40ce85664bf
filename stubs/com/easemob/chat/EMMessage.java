package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the EaseMob chat SDK's message (the chat server cannot be had): type, direction,
 * status, chat type, sender, receipt (a user name or group id), body, time of creation and
 * string/boolean attributes, all kept in memory.
 */
public class EMMessage {

    public enum Type {
        TXT, IMAGE, VOICE, VIDEO, LOCATION, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public enum ChatType {
        Chat, GroupChat
    }

    public Direct direct;
    public Status status;

    private final Type type;
    private final long msgTime;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private MessageBody body;
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    private EMMessage(Type type, Direct direct, Status status, long msgTime) {
        this.type = type;
        this.direct = direct;
        this.status = status;
        this.msgTime = msgTime;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND, Status.CREATE, System.currentTimeMillis());
    }

    /** A message that came in: it has arrived, so its status is SUCCESS. */
    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE, Status.SUCCESS, System.currentTimeMillis());
    }

    /** The copy that its receiver gets: the same message, come in. */
    synchronized EMMessage received() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE, Status.SUCCESS, msgTime);
        copy.chatType = chatType;
        copy.from = from;
        copy.to = to;
        copy.body = body;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    /** A null value removes the attribute. */
    public synchronized void setAttribute(String key, String value) {
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
    }

    public synchronized void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public synchronized String getStringAttribute(String key) throws EaseMobException {
        Object value = attributes.get(key);
        if (!(value instanceof String)) {
            throw new EaseMobException("no string attribute: " + key);
        }
        return (String) value;
    }

    public synchronized boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
