// Replacement for utilcode's EmptyUtils (gone from the served utilcode), written for this project from its callers.
package com.blankj.utilcode.util;

public final class EmptyUtils {
    /** Hands on to ObjectUtils: not null, and not an empty string, collection, map, array or sparse array. */
    public static boolean isNotEmpty(Object obj) {
        return ObjectUtils.isNotEmpty(obj);
    }
}
