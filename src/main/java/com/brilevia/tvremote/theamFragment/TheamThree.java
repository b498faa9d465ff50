/*
 * A theme page identical to TheamOne except that preview() returns the third skin drawable.
 */
package com.brilevia.tvremote.theamFragment;

import com.brilevia.tvremote.R;

public class TheamThree extends TheamOne {

    public static TheamThree newInstance() {
        return new TheamThree();
    }

    @Override
    int preview() {
        return R.drawable.tvremotetheamthree;
    }
}
