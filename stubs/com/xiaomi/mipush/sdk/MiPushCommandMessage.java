package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Xiaomi push SDK's command result (no registry serves it): the command (such as
 * "register" or "set-alias"), its arguments and the result code (0 is success).
 */
public class MiPushCommandMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String command;
    private ArrayList<String> commandArguments = new ArrayList<String>();
    private long resultCode = -1L;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
