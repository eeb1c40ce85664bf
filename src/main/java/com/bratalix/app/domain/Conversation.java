package com.bratalix.app.domain;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

/**
 * One entry of the message list: a chat, or one of the app's own feeds (notices, card swipes,
 * leave, headlines, to-dos ...). The newest entry sorts first.
 */
public class Conversation implements Comparable<Conversation> {

    public enum TYPE {
        GARDEN_FEED, BRATALIX_FEED, NOTICE, CHECK_IN, APPLY_LEAVE, APPROVE_LEAVE, GROUP_CHAT, CHAT, QUESTION_CIRCLE,
        SUBSCRIPTION, SECRETARY, HEADLINE
    }

    public String name;
    public TYPE type;
    /**
     * The user or group to chat with.
     */
    public long chatId;
    /**
     * Unread count. The list hides the badge when it is 0 or less.
     */
    public int count;
    public long latestTime;
    public String showTime;
    public String desc;
    public EMMessage.Status msgStatus;
    public EMConversation emConversation;
    public int defaultAvatar;
    public String avatar;

    public Conversation(String name, TYPE type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public int compareTo(Conversation another) {
        // Arguments are swapped so the larger latestTime sorts first: times 200 and 100 order as
        // 200, 100. Long.compare cannot overflow the way subtracting two longs can.
        return Long.compare(another.latestTime, latestTime);
    }
}
