/*
 * Checks the device picker screen. Each of the seven device images starts the brand list with the
 * matching Common array and type string. The hamburger menu opens and closes, and the llTvRemote
 * entry closes it. Two entries send VIEW intents, one to a market: URI and one to a developer
 * store page. The remaining entries start the theme, saved-remotes, about and privacy screens. A
 * last test opens the about and privacy pages and checks that their ad containers exist and that
 * the native container is still empty after a short idle.
 */
package com.brilevia.tvremote;

import static com.brilevia.tvremote.Screens.idle;
import static com.brilevia.tvremote.Screens.next;
import static com.brilevia.tvremote.Screens.open;
import static com.brilevia.tvremote.Screens.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brilevia.tvremote.activity.ActivityPrivacyPolicy;
import com.brilevia.tvremote.activity.ActivityRemoteAll;
import com.brilevia.tvremote.activity.ActivitySelectOption;
import com.brilevia.tvremote.activity.ActivitySelectTheam;
import com.brilevia.tvremote.activity.ActivitySelectTv;
import com.brilevia.tvremote.activity.ActivtyAbout;
import com.brilevia.tvremote.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectOptionTest {

    @Test
    public void eachDeviceOpensItsBrandList() {
        ActivitySelectOption picker = open(ActivitySelectOption.class);
        // The three arrays line up by index: an image, its brand array and its type string.
        int[] images = {R.id.imgTv, R.id.imgBox, R.id.imgAv, R.id.imgAc, R.id.imgDvd, R.id.imgPro, R.id.imgCamera};
        String[][] brands = {Common.tv, Common.box, Common.av, Common.ac, Common.dvd, Common.pro, Common.camera};
        String[] types = {"tv", "box", "av", "ac", "dvd", "pro", "camera"};
        for (int i = 0; i < images.length; i++) {
            picker.findViewById(images[i]).performClick();
            idle(200);
            Intent list = started(ActivitySelectTv.class);
            // assertArrayEquals compares elements in order, not array identity.
            assertArrayEquals(brands[i], list.getStringArrayExtra("name"));
            assertEquals(types[i], list.getStringExtra("type"));
        }
    }

    @Test
    public void menuOpensClosesAndLeadsToEachEntry() {
        ActivitySelectOption picker = open(ActivitySelectOption.class);
        View menu = picker.findViewById(R.id.guillotine_hamburger);
        // The hamburger's parent is the root that gets shown, hidden and rotated, and it starts
        // INVISIBLE.
        View menuRoot = (View) menu.getParent();
        assertEquals(View.INVISIBLE, menuRoot.getVisibility());
        picker.findViewById(R.id.content_hamburger).performClick();
        // One second lets the opening animation finish. A rotation of 0 shows it ended in the open
        // position.
        idle(1000);
        assertEquals(View.VISIBLE, menuRoot.getVisibility());
        assertEquals(0f, menuRoot.getRotation(), 0f);
        // Clicking the menu's own hamburger closes it again.
        menu.performClick();
        idle(1000);
        assertEquals(View.INVISIBLE, menuRoot.getVisibility());

        picker.findViewById(R.id.content_hamburger).performClick();
        idle(1000);
        // llTvRemote closes the menu without starting a screen; if it started one, next() below
        // would return that intent instead.
        picker.findViewById(R.id.llTvRemote).performClick();
        idle(1000);
        assertEquals(View.INVISIBLE, menuRoot.getVisibility());

        picker.findViewById(R.id.llHot).performClick();
        // next() is read right after each click with no idle, so these two starts happen at once.
        Intent hot = next();
        picker.findViewById(R.id.llMore).performClick();
        Intent more = next();
        assertEquals(Intent.ACTION_VIEW, hot.getAction());
        assertEquals("market", hot.getData().getScheme());
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("/store/apps/developer", more.getData().getPath());

        // These entries line up by index with the screens they must start.
        int[] entries = {R.id.llTheam, R.id.llMyRemote, R.id.llAbout, R.id.llPrivacy};
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[]{ActivitySelectTheam.class, ActivityRemoteAll.class, ActivtyAbout.class,
                ActivityPrivacyPolicy.class};
        for (int i = 0; i < entries.length; i++) {
            picker.findViewById(entries[i]).performClick();
            idle(200);
            started(screens[i]);
        }
    }

    @Test
    public void aboutAndPrivacyPagesOpenWithTheirAdContainers() {
        ActivtyAbout about = open(ActivtyAbout.class);
        assertNotNull(about.findViewById(R.id.nativeAddContainer));
        ActivityPrivacyPolicy privacy = open(ActivityPrivacyPolicy.class);
        assertNotNull(privacy.findViewById(R.id.nativeAddContainer));
        assertNotNull(privacy.findViewById(R.id.bannerAddContainer));
        idle(100);
        // Zero children means no ad loaded during the idle, so the loader has not added any view.
        assertEquals(0, ((ViewGroup) privacy.findViewById(R.id.nativeAddContainer)).getChildCount());
    }
}
