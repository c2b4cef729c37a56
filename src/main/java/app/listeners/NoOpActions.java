/*
 * Two static methods that return at once; doNothingAgain only forwards to doNothing.
 */
package app.listeners;

public final class NoOpActions {

    public static void doNothing() {

    }

    public static void doNothingAgain() {
        doNothing();
    }

}
