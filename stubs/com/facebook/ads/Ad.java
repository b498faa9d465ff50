/*
 * Stand-in for the Facebook Audience Network ads: no ad server is here, so every load answers
 * "no fill", posted to the main looper, and nothing is ever shown.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    AdListener listener;

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Ad.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** A destroyed ad answers no more. */
    public void destroy() {
        listener = null;
    }
}
