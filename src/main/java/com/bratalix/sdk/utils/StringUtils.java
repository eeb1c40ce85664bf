/*
 * Static string helpers: a blank check that trims before measuring, and a join that puts the
 * separator only between elements.
 */
package com.bratalix.sdk.utils;

import java.util.List;

public class StringUtils {

    /**
     * True for null, empty or only whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * An empty list gives an empty string, a null element appends as "null", and a null list
     * throws.
     */
    public static String join(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
