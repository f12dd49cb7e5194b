package com.spring.eco.global.utils.object;

public class EcoStringUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings such as " " count as not empty.
        return str == null || str.isEmpty();
    }
}
