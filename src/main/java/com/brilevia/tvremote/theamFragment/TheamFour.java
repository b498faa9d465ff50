/*
 * A theme page identical to TheamOne except that preview() returns the fourth skin drawable.
 */
package com.brilevia.tvremote.theamFragment;

import com.brilevia.tvremote.R;

public class TheamFour extends TheamOne {

    public static TheamFour newInstance() {
        return new TheamFour();
    }

    @Override
    int preview() {
        return R.drawable.tvremotetheamfour;
    }
}
