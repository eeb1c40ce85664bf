package com.easemob.chat;

/**
 * Stand-in for the EaseMob chat SDK's image message body (the chat server cannot be had). The app
 * only tells it apart from other bodies, so it carries nothing.
 */
public class ImageMessageBody extends MessageBody {
}
