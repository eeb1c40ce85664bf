package com.easemob.chat;

/**
 * Stand-in for the EaseMob chat SDK's text message body (the chat server cannot be had).
 */
public class TextMessageBody extends MessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
