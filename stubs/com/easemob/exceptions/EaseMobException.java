package com.easemob.exceptions;

/**
 * Stand-in for the EaseMob chat SDK's checked exception (the chat server cannot be had).
 */
public class EaseMobException extends Exception {

    public EaseMobException(String message) {
        super(message);
    }
}
