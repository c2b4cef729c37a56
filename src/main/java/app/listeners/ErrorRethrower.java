/*
 * Static helpers that either throw a kr0 unchanged or drop it; suppressError and rethrowError only
 * delegate to ignoreError and throwError.
 */
package app.listeners;

import com.yandex.mobile.ads.impl.kr0;

/**
 * Throws or ignores kr0 errors.
 */
public final class ErrorRethrower {

    public static void throwError(kr0 error) {
        // kr0 is thrown here with no throws clause, so it must be an unchecked exception type.
        throw error;
    }

    public static void ignoreError(kr0 error) {

    }

    public static void suppressError(kr0 error) {
        ignoreError(error);
    }

    public static void rethrowError(kr0 error) {
        throwError(error);
    }

}
