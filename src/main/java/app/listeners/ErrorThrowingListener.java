/*
 * A single shared vc0.a whose b callback passes every kr0 it receives back to its caller by
 * rethrowing it through ErrorRethrower.
 */
package app.listeners;

import com.yandex.mobile.ads.impl.kr0;
import com.yandex.mobile.ads.impl.vc0;

/**
 * Always throws exception if invoked.
 */
public final class ErrorThrowingListener implements vc0.a {

    public static final ErrorThrowingListener INSTANCE = new ErrorThrowingListener();

    @Override
    public final void b(kr0 error) {
        ErrorRethrower.rethrowError(error);
    }

}
