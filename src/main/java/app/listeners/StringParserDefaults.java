package app.listeners;

import h.m.c.j;

/**
 * Maps strings to {@code null}.
 */
public final class StringParserDefaults {

    /**
     * Rejects a null string through j.e, then maps every string to null.
     */
    public static Object parseString(String str) {
        j.e(str, "it");

        return null;
    }

    /**
     * The result of parseString is not used; the return value is always null.
     */
    public static Object parse(String s) {
        parseString(s);
        return null;
    }

}
