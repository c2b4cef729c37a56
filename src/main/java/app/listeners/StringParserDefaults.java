package app.listeners;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps strings to {@code null}.
 */
public final class StringParserDefaults {

    /**
     * Rejects a null string through Intrinsics.checkNotNullParameter, then maps every string to null.
     */
    public static Object parseString(String str) {
        Intrinsics.checkNotNullParameter(str, "it");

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
