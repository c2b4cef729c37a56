/*
 * A shared jr0 whose two entry points both end in ExceptionHandlerDefaults.handleWarning: a(e,
 * message) passes e to this object's c and drops the message.
 */
package app.listeners;

import com.yandex.mobile.ads.impl.jr0;

public final class LoggingErrorHandler implements jr0 {

    public static final LoggingErrorHandler INSTANCE = new LoggingErrorHandler();

    @Override
    public void a(Exception e, String message) {
        ExceptionHandlerDefaults.$default$a(this, e, message);
    }

    @Override
    public final void c(Exception error) {
        ExceptionHandlerDefaults.handleWarning(error);
    }

}
