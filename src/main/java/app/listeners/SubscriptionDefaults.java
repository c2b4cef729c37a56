/*
 * Default bodies for a20 that manage the collection returned by holder.a(): one adds
 * subscriptions, another closes and then empties them, and release delegates to the holder's b.
 */
package app.listeners;

import com.yandex.mobile.ads.impl.a20;
import com.yandex.mobile.ads.impl.xi;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defaults for a20 that provides the default
 * implementations for its methods.
 */
public final class SubscriptionDefaults {

    public static void $default$a(a20 holder, xi subscription) {
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        // Anything equal to xi.a is never added, so $default$b never closes it.
        if (!Intrinsics.areEqual(subscription, xi.a)) {
            holder.a().add(subscription);
        }
    }

    public static void $default$b(a20 holder) {
        for (xi subscription : holder.a()) {
            subscription.close();
        }
        // Clearing after the loop avoids changing the collection while iterating it; if a close
        // throws, nothing is cleared.
        holder.a().clear();
    }

    public static void $default$release(a20 holder) {
        holder.b();
    }

}
