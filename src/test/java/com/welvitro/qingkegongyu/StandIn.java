package com.welvitro.qingkegongyu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The stand-in server for the tests: started once on a free loopback port, with the app pointed
 * at it through the system property {@code qingkegongyu.base_url}.
 */
public final class StandIn {

    private static StandInServer server;

    public static synchronized StandInServer server() {
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = StandInServer.start(0);
        }
        // each Robolectric sandbox (other graphics mode, other config) has its own server
        System.setProperty("qingkegongyu.base_url", server.baseUrl());
        return server;
    }

    /** Runs the main looper, where Retrofit posts its callbacks, until done holds (30 s at most). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Returns quietly when time runs out; callers check done again themselves.
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // The sleep gives network threads time to deliver before the looper runs what they
            // posted.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The code of the server's latest log line {@code <kind> <phone> <code>} (what its SMS or picture shows), waiting for it. */
    public static String code(String kind, String phone) throws InterruptedException {
        String[] found = new String[1];
        idleUntil(() -> {
            for (String line : server().log()) {
                // Later lines overwrite earlier ones, so the latest code wins; the code is the
                // text after the last space.
                if (line.startsWith(kind + " " + phone + " ")) found[0] = line.substring(line.lastIndexOf(' ') + 1);
            }
            return found[0] != null;
        });
        // null if no matching line appeared within 30 s.
        return found[0];
    }

    /** Turns ButterKnife's debounced clicks back on: the main looper that would do it starts afresh in each test. */
    public static void clicksOn() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
