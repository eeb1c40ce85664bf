package com.bratalix.sdk.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Deep copies of Serializable beans.
 */
public class BeanUtils {

    /**
     * A deep copy made by serializing the object and reading it back; null for null. Throws
     * IllegalArgumentException when the object is not Serializable.
     */
    @SuppressWarnings("unchecked")
    public static <T> T clone(T object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // This writes the whole object graph. Any reachable non-transient field that is not
            // Serializable throws NotSerializableException, which surfaces as
            // IllegalArgumentException.
            out.writeObject(object);
            out.close();
            // Reading back builds new objects, so the copy shares no instances with the original.
            // Transient fields come back at their defaults.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (T) in.readObject();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot copy " + object.getClass().getName(), e);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("cannot copy " + object.getClass().getName(), e);
        }
    }
}
