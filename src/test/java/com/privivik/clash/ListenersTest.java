/*
 * Plain JUnit tests, with no Robolectric runner, call the helpers in app.listeners. Each test
 * passes small anonymous implementations or lambdas of the imported types and asserts what the
 * helper forwards, returns or throws. Several also check that a null argument throws
 * NullPointerException.
 */
package com.privivik.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.ads.impl.a20;
import com.yandex.mobile.ads.impl.jr0;
import com.yandex.mobile.ads.impl.kr0;
import com.yandex.mobile.ads.impl.kx;
import com.yandex.mobile.ads.impl.uk;
import com.yandex.mobile.ads.impl.xi;
import com.yandex.mobile.ads.impl.y10;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.listeners.DivViewDefaults;
import app.listeners.ErrorRethrower;
import app.listeners.ErrorThrowingListener;
import app.listeners.ExceptionHandlerDefaults;
import app.listeners.MediaSourceFactories;
import app.listeners.NonNullErrorDefaults;
import app.listeners.NullValueMapper;
import app.listeners.PlayerStateDefaults;
import app.listeners.SubscriptionDefaults;
import app.listeners.TimedSenderDefaults;
import app.listeners.ViewActionCallbackDefaults;
import app.listeners.ViewActionHandler;
import app.listeners.ZeroValueProvider;

/** The ad SDK defaults that have logic; the empty ones and the stand-ins are not tested. */
public class ListenersTest {

    @Test
    public void subscriptionsAreAddedButNotTheMarkerAndAreClosedThenCleared() {
        List<xi> subscriptions = new ArrayList<>();
        // a() exposes the test's list and b() delegates to the default b, so the defaults reach
        // both through the holder.
        a20 holder = new a20() {
            public List<xi> a() { return subscriptions; }
            public void b() { SubscriptionDefaults.$default$b(this); }
        };
        int[] closed = {0};
        // The lambda counts its own calls, which shows whether release reaches the stored entry.
        SubscriptionDefaults.$default$a(holder, () -> closed[0]++);
        // Adding xi.a leaves the list as it was, so only the lambda is stored and the size is 1.
        SubscriptionDefaults.$default$a(holder, xi.a);
        assertEquals(1, subscriptions.size());
        // A null entry throws NullPointerException instead of being stored.
        assertThrows(NullPointerException.class, () -> SubscriptionDefaults.$default$a(holder, null));
        // release calls the stored entry once and then empties the list.
        SubscriptionDefaults.$default$release(holder);
        assertEquals(1, closed[0]);
        assertTrue(subscriptions.isEmpty());
    }

    @Test
    public void errorsAreRethrownOrHandedOnAsWritten() {
        kr0 error = new kr0("no ad");
        // assertThrows returns what was thrown, so assertSame proves the very same object is
        // thrown, not a wrapper.
        assertSame(error, assertThrows(kr0.class, () -> ErrorThrowingListener.INSTANCE.b(error)));
        // suppressError must return without throwing for the test to continue.
        ErrorRethrower.suppressError(error);

        List<Exception> handled = new ArrayList<>();
        jr0 handler = new jr0() {
            public void a(Exception e, String message) { }
            public void c(Exception e) { handled.add(e); }
        };
        Exception e = new Exception("x");
        // The two-argument default hands only the exception to c. a is left empty, so a call there
        // would not be recorded.
        ExceptionHandlerDefaults.$default$a(handler, e, "message");
        assertEquals(List.of(e), handled);

        // Both defaults throw NullPointerException on null arguments.
        assertThrows(NullPointerException.class, () -> NonNullErrorDefaults.$default$a(null, null));
        assertThrows(NullPointerException.class, () -> DivViewDefaults.$default$a(null, null, new uk()));
    }

    @Test
    public void playerStateAndTimedSenderForwardTheirValues() {
        // got[0] takes the forwarded value and got[1] the flag as 1 or 0. The timed sender reuses
        // got[0].
        long[] got = new long[2];
        // The default reads 42 from the supplier and passes it with the flag to the consumer.
        PlayerStateDefaults.$default$a((value, flag) -> { got[0] = value; got[1] = flag ? 1 : 0; }, () -> 42L, true);
        assertEquals(42L, got[0]);
        assertEquals(1L, got[1]);
        // b returns the constant y10.a even for a null argument.
        assertSame(y10.a, PlayerStateDefaults.$default$b(null));

        // Of the six values forwarded, only the last, 7, is recorded and checked.
        TimedSenderDefaults.$default$a((url, length, timeout, period, unit, value) -> got[0] = value,
                "u", 1, 2, 3, TimeUnit.SECONDS, 7);
        assertEquals(7L, got[0]);
    }

    @Test
    public void viewActionsAcceptEveryViewAndHaveNoCallback() {
        // Both checks return true even for null arguments, and a() with no arguments returns null.
        assertTrue(ViewActionHandler.INSTANCE.a(null, null));
        assertTrue(ViewActionHandler.INSTANCE.c(null, null));
        assertNull(ViewActionHandler.INSTANCE.a());
        int[] calls = {0};
        // The default calls a() exactly once. b() is left empty, so it is not counted.
        ViewActionCallbackDefaults.$default$a(new kx.a() {
            public void a() { calls[0]++; }
            public void b() { }
        }, null, null);
        assertEquals(1, calls[0]);
    }

    @Test
    public void mappersAndProvidersGiveTheirFixedValues() {
        // b returns null for a non-null key but throws on null.
        assertNull(NullValueMapper.INSTANCE.b("key"));
        assertThrows(NullPointerException.class, () -> NullValueMapper.INSTANCE.b(null));
        // The two factory methods return distinct objects for the same arguments.
        assertNotSame(MediaSourceFactories.createSource(null, "n", null), MediaSourceFactories.newSource(null, "n", null));
        assertEquals(0, ZeroValueProvider.INSTANCE.b());
    }
}
