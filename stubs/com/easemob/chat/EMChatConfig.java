package com.easemob.chat;

/**
 * Stand-in for the EaseMob chat SDK's configuration: the app key of the chat service.
 */
public class EMChatConfig {

    private static EMChatConfig mInstance;

    public String APPKEY;

    public static synchronized EMChatConfig getInstance() {
        if (mInstance == null) {
            mInstance = new EMChatConfig();
        }
        return mInstance;
    }
}
