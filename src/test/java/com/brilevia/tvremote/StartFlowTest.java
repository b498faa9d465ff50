/*
 * Robolectric tests of the launch path: the two splashes hand over to ActivityMain, and go there
 * straight away when offline. The start button shows a loading dialog and then
 * ActivitySelectOption, back asks before leaving, and the ad slots stay empty. Idle calls between
 * steps let posted work run before anything is checked, such as the ad stubs' no-fill answers on
 * the main looper.
 */
package com.brilevia.tvremote;

import static com.brilevia.tvremote.Screens.idle;
import static com.brilevia.tvremote.Screens.offline;
import static com.brilevia.tvremote.Screens.open;
import static com.brilevia.tvremote.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brilevia.tvremote.activity.ActivityMain;
import com.brilevia.tvremote.activity.ActivitySelectOption;
import com.brilevia.tvremote.activity.ActivitySplash;
import com.brilevia.tvremote.activity.ActivitySplashOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void splashScreensLeadThroughTheAdChainToTheStartScreen() {
        // The first splash must start ActivitySplashOne and finish; what started returns is passed
        // to open, so the second screen is opened from that start.
        ActivitySplash splash = open(ActivitySplash.class);
        idle(500);
        ActivitySplashOne splashOne = open(ActivitySplashOne.class, started(ActivitySplashOne.class));
        assertTrue(splash.isFinishing());
        idle(200);
        started(ActivityMain.class);
        assertTrue(splashOne.isFinishing());
    }

    @Test
    public void offlineSplashGoesStraightToTheStartScreen() {
        // Set before the splash opens, so it takes its offline path to ActivityMain.
        offline();
        ActivitySplashOne splashOne = open(ActivitySplashOne.class);
        idle(100);
        started(ActivityMain.class);
        assertTrue(splashOne.isFinishing());
    }

    @Test
    public void startShowsLoadingThenOpensTheDevicePicker() {
        ActivityMain main = open(ActivityMain.class);
        main.findViewById(R.id.imgStart).performClick();
        // The tap's loading dialog must be showing, then gone once idle(200) has run, with
        // ActivitySelectOption started by then.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle(200);
        assertFalse(loading.isShowing());
        started(ActivitySelectOption.class);
    }

    @Test
    public void backAsksBeforeLeaving() {
        ActivityMain main = open(ActivityMain.class);
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        // No dismisses the dialog and keeps the activity; a second back press makes a new dialog,
        // so the latest one is looked up again before Yes is clicked.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adsAnswerNoFillAndLeaveTheirContainersEmpty() {
        ActivityMain main = open(ActivityMain.class);
        idle(100);
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.nativeAddContainer)).getChildCount());
        assertEquals(0, ((RelativeLayout) main.findViewById(R.id.bannerAddContainer)).getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.imgFree).getVisibility());
    }
}
