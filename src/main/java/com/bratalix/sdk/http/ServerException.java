package com.bratalix.sdk.http;

import java.io.IOException;

/**
 * A reply whose status is not ErrorCode.SUC: the message is the server's statusTxt.
 */
public class ServerException extends IOException {

    /**
     * The status is 0 when the reply carried no status at all.
     */
    private final int status;

    public ServerException(int status, String statusTxt) {
        super(statusTxt);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
