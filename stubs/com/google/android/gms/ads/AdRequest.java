/*
 * Stand-in for Google AdMob as this app uses it: no ad server is here, so every load answers
 * "no fill", posted to the main looper, and nothing is ever shown.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        /**
         * The id is dropped; the SDK keeps it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
