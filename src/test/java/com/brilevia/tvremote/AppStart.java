/*
 * Drives the app from its launcher activity, as Robolectric reads the manifest, one activity at a
 * time. Each started intent is built and set up, then the main looper runs two seconds of
 * simulated time so delayed handlers fire. The next intent the app started becomes the next
 * activity, and the loop ends when an activity starts nothing more.
 */
package com.brilevia.tvremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start, not a test: Android's part is played by Robolectric. It starts the manifest's
 * launcher activity, runs the main looper on through the splash screens, and prints each activity
 * that is started and the one in front at the end. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // Turns the query intent into an explicit one for the resolved launcher. resolveActivity
        // returns null when no launcher matches, and this line would then throw.
        Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity front = null;
        while (next != null) {
            System.out.println("started: " + next.getComponent().getClassName());
            front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            // Two simulated seconds let splash-screen delays post their next start before the
            // queue is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("in front: " + front.getClass().getName());
    }
}
