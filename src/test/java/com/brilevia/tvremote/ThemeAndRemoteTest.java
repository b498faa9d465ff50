/*
 * Checks that every remote screen draws the image of the stored theme and vibrates on a tap, and
 * that the theme picker stores the theme of the page shown when Apply is pressed. skin opens a
 * fresh remote and reads which drawable resource its imgRemote was created from. storedTheam reads
 * the saved value through its own DBManager. Both therefore see the state left by earlier steps of
 * the same test.
 */
package com.brilevia.tvremote;

import static com.brilevia.tvremote.Screens.idle;
import static com.brilevia.tvremote.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilevia.tvremote.activity.ActivityRemoteAc;
import com.brilevia.tvremote.activity.ActivityRemoteAv;
import com.brilevia.tvremote.activity.ActivityRemoteBox;
import com.brilevia.tvremote.activity.ActivityRemoteCamera;
import com.brilevia.tvremote.activity.ActivityRemoteDvd;
import com.brilevia.tvremote.activity.ActivityRemoteProjector;
import com.brilevia.tvremote.activity.ActivityRemoteTv;
import com.brilevia.tvremote.activity.ActivitySelectTheam;
import com.brilevia.tvremote.helper.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeAndRemoteTest {

    private static int skin(Class<? extends Activity> remote) {
        ImageView image = open(remote).findViewById(R.id.imgRemote);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens and closes its own DBManager around the read, so no connection outlives the call.
     */
    private static String storedTheam() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        db.open();
        String theam = DBManagerTest.theam(db);
        db.close();
        return theam;
    }

    @Test
    public void remotesShowThemeOneAtFirstAndVibrateOnATap() {
        assertEquals(R.drawable.tvremotetheamone, skin(ActivityRemoteTv.class));
        ActivityRemoteTv tv = open(ActivityRemoteTv.class);
        // A tap on the remote image vibrates for 100. After idle(200) that vibration is over, so
        // the camera remote's power button must start a new one.
        tv.findViewById(R.id.imgRemote).performClick();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        idle(200);
        assertFalse(shadowOf(vibrator).isVibrating());
        open(ActivityRemoteCamera.class).findViewById(R.id.imgPower).performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void applyStoresTheThemeOfThePageShown() {
        ActivitySelectTheam themes = open(ActivitySelectTheam.class);
        ViewPager pager = themes.findViewById(R.id.vpPager);
        // Five theme pages, with one indicator child per page.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, ((ViewGroup) themes.findViewById(R.id.indicator)).getChildCount());
        // Page index 2 is the third page: Apply stores it as "3", and every remote opened
        // afterwards shows its theme-three image, with the TV and Box remotes sharing one.
        pager.setCurrentItem(2);
        themes.findViewById(R.id.btnApply).performClick();
        assertEquals("Thank you for Selecting Theam!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(themes.isFinishing());
        assertEquals("3", storedTheam());
        assertEquals(R.drawable.tvremotetheamthree, skin(ActivityRemoteTv.class));
        assertEquals(R.drawable.tvremotetheamthree, skin(ActivityRemoteBox.class));
        assertEquals(R.drawable.avtheamthree, skin(ActivityRemoteAv.class));
        assertEquals(R.drawable.actheamthree, skin(ActivityRemoteAc.class));
        assertEquals(R.drawable.dvdtheamthree, skin(ActivityRemoteDvd.class));
        assertEquals(R.drawable.protheamthree, skin(ActivityRemoteProjector.class));

        // A freshly opened picker applied straight away stores "1", replacing the "3" saved above.
        open(ActivitySelectTheam.class).findViewById(R.id.btnApply).performClick();
        assertEquals("1", storedTheam());
    }
}
