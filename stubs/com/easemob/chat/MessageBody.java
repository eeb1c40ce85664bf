package com.easemob.chat;

/**
 * Stand-in for the EaseMob chat SDK's message body base type (the chat server cannot be had).
 */
public abstract class MessageBody {
}
