/*
 * Static helpers that take a Map and leave it untouched.
 */
package app.listeners;

import java.util.Map;

public final class MapUtils {

    public static void processMap(Map map) {

    }

    public static void processMapCopy(Map map) {
        processMap(map);
    }

}
