package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Stand-in for the EaseMob chat SDK's chat manager (the chat server cannot be had): it keeps each
 * user's conversations in memory, keyed by the other user's name or the group id, and serves those
 * of the user logged in on this device. Sending a message files it in the sender's conversation
 * and delivers a copy that came in to its receiver: in a chat to the user it is sent to, under the
 * sender's name; in a group to every other user it holds conversations for (the stand-in does
 * not know a group's members; the app shows a group only to those in its class).
 */
public class EMChatManager {

    private static EMChatManager mInstance;

    private final Map<String, Hashtable<String, EMConversation>> users =
            new HashMap<String, Hashtable<String, EMConversation>>();
    /** The user logged in on this device; "" while nobody is. */
    private String currentUser = "";

    public static synchronized EMChatManager getInstance() {
        if (mInstance == null) {
            mInstance = new EMChatManager();
        }
        return mInstance;
    }

    /** From now on this user's conversations are the ones served and the messages sent are from it. */
    public synchronized void login(String userName) {
        currentUser = userName;
        conversationsOf(userName);
    }

    private synchronized Hashtable<String, EMConversation> conversationsOf(String userName) {
        Hashtable<String, EMConversation> conversations = users.get(userName);
        if (conversations == null) {
            conversations = new Hashtable<String, EMConversation>();
            users.put(userName, conversations);
        }
        return conversations;
    }

    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return conversationsOf(currentUser);
    }

    /** The conversation with {@code username}, made with {@code type} if there is none yet. */
    public synchronized EMConversation getConversationByType(String username,
            EMConversation.EMConversationType type) {
        return conversation(currentUser, username, type);
    }

    private synchronized EMConversation conversation(String owner, String username,
            EMConversation.EMConversationType type) {
        Hashtable<String, EMConversation> conversations = conversationsOf(owner);
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username, type);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /** Removes the conversation; returns whether there was one. */
    public synchronized boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        EMConversation conversation = getAllConversations().remove(username);
        if (conversation != null && deleteMessages) {
            conversation.clear();
        }
        return conversation != null;
    }

    /**
     * The callback here runs on the caller's thread before sendMessage returns. The EaseMob SDK
     * sends in the background and calls back from another thread.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        String to = message.getTo();
        if (to == null || to.length() == 0) {
            message.status = EMMessage.Status.FAIL;
            if (callback != null) {
                callback.onError(-1, "the message has no receipt");
            }
            return;
        }
        synchronized (this) {
            if (message.getFrom() == null) {
                message.setFrom(currentUser);
            }
            message.status = EMMessage.Status.SUCCESS;
            // A command message is handed on, not shown in a conversation.
            if (message.getType() != EMMessage.Type.CMD) {
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    conversation(currentUser, to, EMConversation.EMConversationType.GroupChat).addMessage(message);
                    for (String user : users.keySet()) {
                        if (user.length() > 0 && !user.equals(currentUser)) {
                            conversation(user, to, EMConversation.EMConversationType.GroupChat)
                                    .addMessage(message.received());
                        }
                    }
                } else {
                    conversation(currentUser, to, EMConversation.EMConversationType.Chat).addMessage(message);
                    conversation(to, message.getFrom(), EMConversation.EMConversationType.Chat)
                            .addMessage(message.received());
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
