/*
 * Empty default bodies for t6, one static method per callback name, each taking only the t6
 * instance. Every body returns immediately without reading the listener, so a t6 implementation
 * that delegates to any of them ignores that callback and keeps no state.
 */
package app.listeners;

import com.yandex.mobile.ads.impl.t6;

/**
 * Defaults for t6 that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class PlayerListenerDefaults {

    /**
     * Names are case-sensitive single letters, so b and B are different methods, as are the pairs
     * d/D, c/C and a/A; delegating to the wrong case compiles but targets another default.
     */
    public static void $default$b(t6 listener) {

    }

    public static void $default$h(t6 listener) {

    }

    public static void $default$D(t6 listener) {

    }

    public static void $default$j(t6 listener) {

    }

    public static void $default$c(t6 listener) {

    }

    public static void $default$v(t6 listener) {

    }

    public static void $default$z(t6 listener) {

    }

    public static void $default$y(t6 listener) {

    }

    public static void $default$q(t6 listener) {

    }

    public static void $default$n(t6 listener) {

    }

    public static void $default$x(t6 listener) {

    }

    public static void $default$s(t6 listener) {

    }

    public static void $default$u(t6 listener) {

    }

    public static void $default$l(t6 listener) {

    }

    public static void $default$a(t6 listener) {

    }

    public static void $default$g(t6 listener) {

    }

    public static void $default$t(t6 listener) {

    }

    public static void $default$m(t6 listener) {

    }

    public static void $default$f(t6 listener) {

    }

    public static void $default$A(t6 listener) {

    }

    public static void $default$o(t6 listener) {

    }

    public static void $default$k(t6 listener) {

    }

    public static void $default$p(t6 listener) {

    }

    public static void $default$e(t6 listener) {

    }

    public static void $default$B(t6 listener) {

    }

    public static void $default$w(t6 listener) {

    }

    public static void $default$d(t6 listener) {

    }

    public static void $default$r(t6 listener) {

    }

    public static void $default$C(t6 listener) {

    }

    public static void $default$i(t6 listener) {

    }

    /**
     * RenderListenerDefaults has a method with this same name for jb1; the two are separate
     * statics, and the listener's parameter type decides which one a call reaches.
     */
    public static void $default$onRenderedFirstFrame(t6 listener) {

    }

}
