/*
 * A shared jr0 whose a(e, message) sends e to its own c, which hands it to
 * ExceptionHandlerDefaults.handleFatal; the message is dropped.
 */
package app.listeners;

import com.yandex.mobile.ads.impl.jr0;

public final class NoOpErrorHandler implements jr0 {

    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    @Override
    public void a(Exception e, String message) {
        ExceptionHandlerDefaults.$default$a(this, e, message);
    }

    @Override
    public final void c(Exception error) {
        ExceptionHandlerDefaults.handleFatal(error);
    }

}
