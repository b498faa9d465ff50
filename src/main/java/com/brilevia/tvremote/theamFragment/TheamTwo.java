/*
 * A theme page identical to TheamOne except that preview() returns the second skin drawable.
 */
package com.brilevia.tvremote.theamFragment;

import com.brilevia.tvremote.R;

public class TheamTwo extends TheamOne {

    public static TheamTwo newInstance() {
        return new TheamTwo();
    }

    @Override
    int preview() {
        return R.drawable.tvremotetheamtwo;
    }
}
