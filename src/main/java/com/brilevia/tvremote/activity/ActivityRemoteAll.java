/*
 * Lists the saved remotes from DBManager in a grid, and opens the matching remote screen when one
 * is tapped. If the device is online, a tap shows a loading dialog and first tries a Facebook
 * interstitial. When that errors, it falls back to an AdMob interstitial. Closing either ad, or an
 * AdMob load failure, leads to callHome, which starts the activity for the remote's type after 100
 * ms. Offline taps go straight to callHome, and a long press offers to delete the remote by name
 * and then reloads the grid.
 */
package com.brilevia.tvremote.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.adapter.AdapterAllRemote;
import com.brilevia.tvremote.helper.DBManager;
import com.brilevia.tvremote.model.RemoteDetail;
import com.brilevia.tvremote.utils.BannerAds;
import com.brilevia.tvremote.utils.BigNativeAddWithAnimation;
import com.brilevia.tvremote.utils.CommonUtilities;
import com.brilevia.tvremote.utils.ConnectionDetector;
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

public class ActivityRemoteAll extends AppCompatActivity {

    ImageView imgBack;
    DBManager dbManager;
    AdapterAllRemote allRemoteAdapter;
    GridView listAllRemote;
    TextView txtNoData;
    ImageView imgFree;
    ConnectionDetector cd;
    FrameLayout nativeAddContainer;
    RelativeLayout bannerAddContainer;

    /**
     * Holds the rows shown in the grid. getData replaces it, and the click handlers index it by
     * grid position, so it must match the adapter's list.
     */
    ArrayList<RemoteDetail> remoteDetails = new ArrayList<>();
    /**
     * Built once in onCreate and reused for every tap. It is shown before an ad load starts and
     * dismissed by whichever ad callback ends the wait.
     */
    AlertDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_remote);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        // Created before getData, which opens it and reads all remotes.
        dbManager = new DBManager(this);

        init();
        getData();
        setListener();

        BigNativeAddWithAnimation.NativeBannerAdd(this, nativeAddContainer, imgFree);
        BannerAds.BannerAdds(this, bannerAddContainer);

        // The dialog is built last in onCreate. The click listeners only use it when a tap
        // arrives, which happens after onCreate returns.
        loadingDialog();
    }

    /**
     * Inflates the loading layout and starts its indicator animation, but only creates the dialog.
     * The click handler is what shows it.
     */
    private void loadingDialog() {

        View loadingDialogView = LayoutInflater.from(ActivityRemoteAll.this).inflate(R.layout.dialog_layout, null);

        loadingDialog = new AlertDialog.Builder(ActivityRemoteAll.this).create();
        loadingDialog.setView(loadingDialogView);

        AVLoadingIndicatorView loadingView = loadingDialogView.findViewById(R.id.loadingView);
        loadingView.show();
    }

    private void setListener() {
        listAllRemote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each known type ("tv", "box", "av", "ac", "dvd", "pro", "camera") takes the same
                // online or offline path. A type not in this list makes the tap do nothing.
                String type = remoteDetails.get(position).getType();
                if (type.equals("tv")) {
                    try {
                        cd = new ConnectionDetector(ActivityRemoteAll.this);
                        // Connectivity is checked on every tap. Online taps show the dialog and
                        // start the ad chain, passing the type along so the ad callbacks can open
                        // the right screen. Any exception is only printed, so the tap then has no
                        // effect.
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("box")) {
                    try {
                        cd = new ConnectionDetector(ActivityRemoteAll.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("av")) {
                    try {
                        cd = new ConnectionDetector(ActivityRemoteAll.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("ac")) {
                    try {
                        cd = new ConnectionDetector(ActivityRemoteAll.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("dvd")) {
                    try {
                        cd = new ConnectionDetector(ActivityRemoteAll.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("pro")) {
                    try {
                        cd = new ConnectionDetector(ActivityRemoteAll.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("camera")) {
                    try {
                        cd = new ConnectionDetector(ActivityRemoteAll.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Returning true consumes the long press, so a normal item click does not also fire.
        listAllRemote.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityRemoteAll.this);
                alertDialog.setTitle("Confirm Delete...");
                alertDialog.setMessage("Are you sure you want delete this?");
                alertDialog.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dbManager.open();
                                // Deletes by the remote's name rather than its row id. The
                                // database is opened here because getData below reads from it
                                // again.
                                dbManager.deleteTitle(remoteDetails.get(position).getName());
                                // Reloads the list and rebuilds the adapter, so positions in
                                // remoteDetails line up with the grid again after the delete.
                                getData();
                            }
                        });
                alertDialog.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
                return true;
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * When rows exist, a new AdapterAllRemote is built on the fresh list. When the list is empty,
     * the grid is hidden and txtNoData is shown, and the old adapter is left in place.
     */
    private void getData() {
        dbManager.open();
        remoteDetails = dbManager.getAllRemote();
        if (remoteDetails.size() > 0) {
            txtNoData.setVisibility(View.GONE);
            listAllRemote.setVisibility(View.VISIBLE);
            allRemoteAdapter = new AdapterAllRemote(ActivityRemoteAll.this, remoteDetails);
            listAllRemote.setAdapter(allRemoteAdapter);
        } else {
            txtNoData.setVisibility(View.VISIBLE);
            listAllRemote.setVisibility(View.GONE);
        }
    }

    private void init() {
        txtNoData = findViewById(R.id.txtNoData);
        listAllRemote = findViewById(R.id.listRemote);
        imgBack = findViewById(R.id.imgBack);
        imgFree = findViewById(R.id.imgFree);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
        bannerAddContainer = findViewById(R.id.bannerAddContainer);
    }

    /**
     * Waits 100 ms on a Handler bound to the calling thread's looper, then maps the type to its
     * activity. For example, "pro" opens ActivityRemoteProjector. Unknown types start nothing.
     */
    public void callHome(final String type) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type.equals("tv")) {
                    startActivity(new Intent(ActivityRemoteAll.this, ActivityRemoteTv.class));
                } else if (type.equals("box")) {
                    startActivity(new Intent(ActivityRemoteAll.this, ActivityRemoteBox.class));
                } else if (type.equals("av")) {
                    startActivity(new Intent(ActivityRemoteAll.this, ActivityRemoteAv.class));
                } else if (type.equals("ac")) {
                    startActivity(new Intent(ActivityRemoteAll.this, ActivityRemoteAc.class));
                } else if (type.equals("dvd")) {
                    startActivity(new Intent(ActivityRemoteAll.this, ActivityRemoteDvd.class));
                } else if (type.equals("pro")) {
                    startActivity(new Intent(ActivityRemoteAll.this, ActivityRemoteProjector.class));
                } else if (type.equals("camera")) {
                    startActivity(new Intent(ActivityRemoteAll.this, ActivityRemoteCamera.class));
                }
            }
        }, 100);
    }

    /**
     * Replaced on every online tap. Its listener reads this field to show the ad once it has
     * loaded.
     */
    com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Builds a Facebook interstitial for CommonUtilities.BG_Intertitial_KEY. onAdLoaded dismisses
     * the loading dialog and shows the ad, and onInterstitialDismissed then calls callHome.
     * onError hands off to AdMob instead, leaving the dialog up.
     */
    public void loadInterstitialAd(final String type) {

        interstitialAd = new com.facebook.ads.InterstitialAd(ActivityRemoteAll.this, CommonUtilities.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                callHome(type);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                // The loading dialog stays visible through this fallback until an AdMob callback
                // dismisses it.
                displayAdMobInAd(type);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissing the dialog is wrapped in a try, so an exception there is only printed
                // and the ad is still shown.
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

    /**
     * Static so that the static displayInterstitial can reach it. Each call to displayAdMobInAd
     * overwrites it.
     */
    private static InterstitialAd interstitial;

    /**
     * Creates an AdMob interstitial for CommonUtilities.AM_INTERTITIAL and loads it with the test
     * device id. On load it dismisses the dialog and shows the ad, and closing the ad calls
     * callHome. On a load failure it dismisses the dialog, enables the StartApp auto interstitial
     * and calls callHome directly.
     */
    public void displayAdMobInAd(final String type) {
        try {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID)
                .build();
        // The request is built with the AdMob test device id from CommonUtilities.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                callHome(type);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                try {
                    loadingDialog.dismiss();
                    // StartApp's auto interstitial is turned on only on this path, so the user
                    // still reaches the remote screen through the callHome call below.
                    StartAppAd.enableAutoInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callHome(type);
                Log.e("AM", "Add Error");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                loadingDialog.dismiss();
                super.onAdLoaded();
                Log.e("AM", "Add Loaded");
                // Showing goes through the static helper, which checks that the ad has loaded
                // first.
                displayInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Shows the ad only if isLoaded reports true, and any exception is dropped silently.
     */
    public static void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {
        }
    }
}
