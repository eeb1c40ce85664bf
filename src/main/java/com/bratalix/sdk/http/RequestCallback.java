/*
 * Receives either raw response bytes, whose handling may throw IOException, or a failure.
 */
package com.bratalix.sdk.http;

import java.io.IOException;

public interface RequestCallback {
    void onResponse(byte[] data)
            throws IOException;

    void onFailure(Throwable throwable);
}
