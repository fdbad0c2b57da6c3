/*
 * Supplies a typed empty ArrayList without repeating its type argument.
 */
package com.wellevex.mnllivescore.util;

import java.util.ArrayList;

/**
 * Collection helpers.
 */
public class Lists {

    private Lists() {
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<E>();
    }
}
