/*
 * Stand-in for the Facebook SDK as this app uses it: no ad server is here, so nothing is sent or
 * shown.
 */
package com.facebook.ads;

public class AdError {
    /**
     * Not public here, unlike the SDK's NO_FILL.
     */
    static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
