package com.easemob;

/**
 * Stand-in for the EaseMob chat SDK's callback (the chat server cannot be had): the result of an
 * operation such as sending a message.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
