/*
 * Process-wide list of viewed names, which isNotViewed scans linearly with case-sensitive equals.
 */
package com.privivik.clash.helper;

import java.util.ArrayList;

public class ViewedNames {
    public static ArrayList<String> viewedNames = new ArrayList<>();

    /**
     * Returns true when the list is empty.
     */
    public static boolean isNotViewed(String nameItem) {
        for (String viewedName : viewedNames)
            if (viewedName.equals(nameItem)) return false;
        return true;
    }
}
