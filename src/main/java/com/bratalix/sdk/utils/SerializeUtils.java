/*
 * Decodes a byte array into a Wire message of the requested class, using one static Wire instance
 * shared by every call.
 */
package com.bratalix.sdk.utils;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;

/**
 * Decodes protocol messages.
 */
public class SerializeUtils {

    private static final Wire WIRE = new Wire();

    public static <T extends Message> T parseFrom(byte[] data, Class<T> cls) throws IOException {
        return WIRE.parseFrom(data, cls);
    }
}
