/*
 * A theme page identical to TheamOne except that preview() returns the fifth skin drawable.
 */
package com.brilevia.tvremote.theamFragment;

import com.brilevia.tvremote.R;

public class TheamFive extends TheamOne {

    public static TheamFive newInstance() {
        return new TheamFive();
    }

    @Override
    int preview() {
        return R.drawable.tvremotetheamfive;
    }
}
