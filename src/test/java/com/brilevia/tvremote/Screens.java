/*
 * Static helpers shared by the tests. They run simulated main-looper time, pop the next activity
 * the app started and compare its class, create an activity and set it up through its lifecycle,
 * and clear the active network so ConnectionDetector reports offline. Tests call them in the order
 * click, idle, started, because a start made in a delayed handler is queued only after the looper
 * has run.
 */
package com.brilevia.tvremote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the tests do to the app: run the main looper, follow started screens, go offline. */
final class Screens {

    private Screens() {
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Removes the intent from Robolectric's queue of started activities, so each start can be read
     * only once.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, checked to be the given one. */
    static Intent started(Class<? extends Activity> expected) {
        Intent intent = next();
        // Compares class names, so a missing start fails with a null mismatch rather than a
        // NullPointerException.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible before
        // returning it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void offline() {
        // A null active network makes isConnectingToInternet return false.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
