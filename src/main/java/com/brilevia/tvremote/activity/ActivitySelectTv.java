/*
 * Shows a sorted, searchable list of TV brand names passed in the launching Intent and opens
 * ActivityConnectivity for the one tapped. onCreate reads the "name" array and the "type" extra,
 * sorts the names and replaces underscores with spaces. It keeps two lists: allBrandList is the
 * full set and tvBrandList is what the adapter shows. Each keystroke refilters tvBrandList in
 * place and toggles the no-data text. With a connection, a tap first tries a Facebook
 * interstitial, falls back to an AdMob one on error, and opens the next screen when the ad closes
 * or fails. Without a connection the next screen opens directly.
 */
package com.brilevia.tvremote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.adapter.AdapterTvList;
import com.brilevia.tvremote.utils.BannerAds;
import com.brilevia.tvremote.utils.CommonUtilities;
import com.brilevia.tvremote.utils.ConnectionDetector;
import com.brilevia.tvremote.utils.SmallNativeAdds;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ActivitySelectTv extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private AdapterTvList tvListAdapter;
    private EditText etxSearch;
    /**
     * Raw names from the Intent. setListData sorts this array in place and passes it to the
     * adapter alongside the display names.
     */
    String names[] = new String[0];
    /**
     * The very list object the adapter holds. filter clears and refills it rather than replacing
     * it, so notifyDataSetChanged reflects the new contents.
     */
    private List<String> tvBrandList = new ArrayList<String>();
    private ListView listTvBrand;
    private ImageView imgSearch;
    private ImageView imgBack;
    private TextView txtNoData;
    /**
     * Unfiltered display names: the search matches them, and they restore the list when cleared.
     */
    private ArrayList<String> allBrandList = new ArrayList<String>();
    private List<String> nameList = new ArrayList<String>();
    String type;
    FrameLayout nativeAddContainer;
    RelativeLayout bannerAddContainer;
    ConnectionDetector cd;

    /**
     * Static so that the static displayInterstitial can reach it. It holds the AdMob ad last
     * created by any instance.
     */
    private static InterstitialAd interstitial;
    com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Built once in onCreate and reused for every tap. It is shown while an ad loads, and the ad
     * callbacks dismiss it.
     */
    AlertDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tv);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(ActivitySelectTv.this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        // Order matters here. getData must fill names and type before setListData sorts them, and
        // init must find the views before setListener, setListData and the ad calls use them.
        init();
        getData();
        setListener();
        setListData();
        searchListener();
        SmallNativeAdds.NativeBannerAdd(ActivitySelectTv.this, nativeAddContainer);
        BannerAds.BannerAdds(ActivitySelectTv.this, bannerAddContainer);
        loadingDialog();

    }

    private void loadingDialog() {
        View loadingDialogView = LayoutInflater.from(ActivitySelectTv.this).inflate(R.layout.dialog_layout, null);
        loadingDialog = new AlertDialog.Builder(ActivitySelectTv.this).create();
        loadingDialog.setView(loadingDialogView);
        AVLoadingIndicatorView loadingView = loadingDialogView.findViewById(R.id.loadingView);
        loadingView.show();
    }

    private void getData() {
        // If the Intent has no "name" extra, names becomes null and the sort in setListData
        // throws.
        names = getIntent().getStringArrayExtra("name");
        type = getIntent().getStringExtra("type");
    }


    private void searchListener() {
        etxSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filtering runs first so that the size check below sees the refiltered list.
                filter(charSequence.toString());
                // An empty box shows the search icon and any text shows a cross. Tapping that icon
                // clears the text in onClick, which fires this listener again and restores the
                // full list.
                if (etxSearch.getText().toString().equalsIgnoreCase("")) {
                    imgSearch.setImageDrawable(getDrawable(R.drawable.searchbtnbg));
                } else {
                    imgSearch.setImageDrawable(getDrawable(R.drawable.imgcross));
                }


                // An empty result hides the list and shows txtNoData; any match reverses that.
                if (tvBrandList.size() == 0) {
                    txtNoData.setVisibility(View.VISIBLE);
                    listTvBrand.setVisibility(View.GONE);
                } else {
                    txtNoData.setVisibility(View.GONE);
                    listTvBrand.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setListData() {
        // compareTo is case-sensitive, so every uppercase letter sorts before any lowercase one:
        // "Zed" comes before "abc".
        Arrays.sort(names, new Comparator<String>() {
            public int compare(String s, String t1) {
                return s.compareTo(t1);
            }
        });
        Collections.addAll(nameList, names);
        for (int i = 0; i < nameList.size(); i++) {
            // The underscore form is only for display: "Brand_Two" is listed and searched as
            // "Brand Two".
            String strName = nameList.get(i).replace("_", " ");
            tvBrandList.add(strName);
            allBrandList.add(strName);
        }
        tvListAdapter = new AdapterTvList(ActivitySelectTv.this, tvBrandList, names);
        listTvBrand.setAdapter(tvListAdapter);


    }

    private void setListener() {
        imgSearch.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        etxSearch.setOnClickListener(this);
        listTvBrand.setOnItemClickListener(this);
    }

    private void init() {
        etxSearch = findViewById(R.id.etxSearch);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        listTvBrand = findViewById(R.id.listTvBrand);
        txtNoData = findViewById(R.id.txtNoData);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
        bannerAddContainer = findViewById(R.id.bannerAddContainer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgSearch:
                etxSearch.setText("");
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.etxSearch:
                // The cursor is made visible before the soft keyboard is asked to appear for the
                // search box.
                etxSearch.setCursorVisible(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etxSearch, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }

    public void filter(String charText) {
        // Both the query and each name are lowercased with the default locale, so matching ignores
        // case: typing "AB" matches "Cab Tv".
        charText = charText.toLowerCase(Locale.getDefault());
        tvBrandList.clear();
        // Empty text restores every display name from allBrandList.
        if (charText.length() == 0) {
            tvBrandList.addAll(allBrandList);
        } else {
            // Non-empty text is matched against the display names, which are what get listed.
            for (String brand : allBrandList) {
                if (brand.toLowerCase(Locale.getDefault()).contains(charText)) {
                    tvBrandList.add(brand);
                }
            }
        }
        tvListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the filtered display list, so the name sent on is the spaced form
        // shown, not the raw Intent entry.
        final String clicked_item = tvBrandList.get(position);
        try {
            cd = new ConnectionDetector(this);
            if (cd.isConnectingToInternet()) {
                // With a connection, the dialog covers the screen until an ad loads or fails.
                loadingDialog.show();
                loadInterstitialAd(clicked_item, type);

            } else {
                // Without a connection, no ad is attempted and the next screen opens straight
                // away.
                callHome(clicked_item, type);
            }
        } catch (Exception ex) {
            // Any exception from the connection check or the ad start is printed, and no screen is
            // opened.
            ex.printStackTrace();
        }

    }


    public void callHome(final String name, final String type) {
        // Posts the start 100 ms later on the main thread. This activity is not finished, so Back
        // returns to the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ActivitySelectTv.this, ActivityConnectivity.class)
                        .putExtra("remote_name", name)
                        .putExtra("type", type));
            }
        }, 100);

    }


    public void loadInterstitialAd(final String name, final String type) {
        interstitialAd = new
                com.facebook.ads.InterstitialAd(this, CommonUtilities.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The next screen opens only after the user dismisses a shown Facebook ad.
                callHome(name, type);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", adError.getErrorMessage() + "");
                // On a Facebook error the loading dialog stays up while AdMob tries; AdMob's load
                // or failure dismisses it.
                displayAdMobInAd(name, type);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A failure to dismiss is printed and does not stop the ad from being shown.
                try {
                    loadingDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                interstitialAd.show();
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }


    public void displayAdMobInAd(final String name, final String type) {
        try {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every request is tagged with the test device id from CommonUtilities.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                callHome(name, type);

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                try {
                    loadingDialog.dismiss();
                    // On AdMob failure, StartApp auto-interstitials are enabled and the next
                    // screen opens anyway.
                    StartAppAd.enableAutoInterstitial();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                callHome(name, type);
                Log.e("AM", "Add Error");

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                loadingDialog.dismiss();
                Log.e("AM", "Add Loaded");
                // The next screen then opens through onAdClosed when the user closes this ad.
                displayInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    public static void displayInterstitial() {
        try {
            // Shows only a loaded ad. Any exception, including one from a null interstitial, is
            // caught and ignored, so nothing shows.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {

        }
    }




}
