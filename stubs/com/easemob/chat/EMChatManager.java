package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.Hashtable;

/**
 * Stand-in for the EaseMob chat SDK's chat manager (the chat server cannot be had): it keeps the
 * conversations in memory, keyed by user name or group id. Sending a message stores it in the
 * conversation of its receipt and reports success, so the chat screens work on one device.
 */
public class EMChatManager {

    private static EMChatManager mInstance;

    private final Hashtable<String, EMConversation> conversations =
            new Hashtable<String, EMConversation>();

    public static synchronized EMChatManager getInstance() {
        if (mInstance == null) {
            mInstance = new EMChatManager();
        }
        return mInstance;
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The conversation with {@code username}, made with {@code type} if there is none yet. */
    public EMConversation getConversationByType(String username,
            EMConversation.EMConversationType type) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username, type);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    public EMConversation getConversation(String username) {
        return getConversationByType(username, EMConversation.EMConversationType.Chat);
    }

    /** Removes the conversation; returns whether there was one. */
    public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        EMConversation conversation = conversations.remove(username);
        if (conversation != null && deleteMessages) {
            conversation.clear();
        }
        return conversation != null;
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        String to = message.getTo();
        if (to == null || to.length() == 0) {
            message.status = EMMessage.Status.FAIL;
            if (callback != null) {
                callback.onError(-1, "the message has no receipt");
            }
            return;
        }
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : EMConversation.EMConversationType.Chat;
        message.status = EMMessage.Status.SUCCESS;
        // A command message is handed on, not shown in a conversation.
        if (message.getType() != EMMessage.Type.CMD) {
            getConversationByType(to, type).addMessage(message);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
