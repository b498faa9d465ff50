/*
 * Lets the user swipe through five theme pages and saves the chosen page number through DBManager.
 * MyPagerAdapter supplies the pages to a ViewPager, and a CircleIndicator follows it. A
 * page-change listener keeps the static theamId equal to the selected position plus one, so it
 * runs from 1 to 5. Tapping Apply opens the database and writes theamId as text under id 1. It
 * then closes the database, shows a toast and finishes.
 */
package com.brilevia.tvremote.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.helper.DBManager;
import com.brilevia.tvremote.theamFragment.TheamFive;
import com.brilevia.tvremote.theamFragment.TheamFour;
import com.brilevia.tvremote.theamFragment.TheamOne;
import com.brilevia.tvremote.theamFragment.TheamThree;
import com.brilevia.tvremote.theamFragment.TheamTwo;
import com.brilevia.tvremote.utils.CommonUtilities;
import com.brilevia.tvremote.utils.SmallNativeAdds;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

import me.relex.circleindicator.CircleIndicator;

public class ActivitySelectTheam extends AppCompatActivity implements View.OnClickListener {

    Button btnApply;
    DBManager dbManager;
    MyPagerAdapter adapterViewPager;
    /**
     * Static, so it holds the last value set by any instance of this activity. It is 1-based,
     * while the adapter positions run from 0 to 4.
     */
    public static int theamId;
    FrameLayout nativeAddContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theam);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(ActivitySelectTheam.this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        CircleIndicator indicator = findViewById(R.id.indicator);

        ViewPager vpPager = findViewById(R.id.vpPager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        indicator.setViewPager(vpPager);

        // ViewPager does not report the first page on open, so theamId starts at the page shown;
        // page changes update it after that.
        theamId = vpPager.getCurrentItem() + 1;
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps position to theme number: swiping to the third page (position 2) sets
                // theamId to 3.
                theamId = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // init must run before setListener and the ad call, because both use views that init looks
        // up. Swapping the order would hand them null fields.
        init();
        setListener();
        SmallNativeAdds.NativeBannerAdd(ActivitySelectTheam.this,nativeAddContainer);

    }

    private void setListener() {
        btnApply.setOnClickListener(this);
    }

    private void init() {
        btnApply = findViewById(R.id.btnApply);
        dbManager = new DBManager(this);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
    }

    @Override
    public void onClick(View v) {
        dbManager.open();
        // The theme is stored as text under id 1, so theamId 4 is written as "4".
        dbManager.update(1, theamId + "");
        dbManager.close();
        Toast.makeText(ActivitySelectTheam.this,
                "Thank you for Selecting Theam!!!", Toast.LENGTH_LONG)
                .show();
        finish();

    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must equal the number of cases in getItem. Any larger count would reach the default
         * branch, which returns no fragment.
         */
        private static int NUM_ITEMS = 5;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return TheamOne.newInstance();
                case 1:
                    return TheamTwo.newInstance();
                case 2:
                    return TheamThree.newInstance();
                case 3:
                    return TheamFour.newInstance();
                case 4:
                    return TheamFive.newInstance();
                default:
                    // Not reached while getCount returns 5, because the ViewPager asks only for
                    // positions 0 to 4.
                    return null;
            }
        }

    }
}
