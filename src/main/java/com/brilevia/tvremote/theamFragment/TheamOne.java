/*
 * A fragment whose whole view is a single ImageView showing the drawable from preview().
 * Subclasses override only preview(), so the shared onCreateView picks up each page's own skin.
 */
package com.brilevia.tvremote.theamFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilevia.tvremote.R;

/**
 * Theme page: a preview of the theme's TV remote skin. The other pages change only the skin.
 */
public class TheamOne extends Fragment {

    public static TheamOne newInstance() {
        return new TheamOne();
    }

    /**
     * Package-private so the sibling theme classes in this package can override it.
     */
    int preview() {
        return R.drawable.tvremotetheamone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imgPreview = new ImageView(inflater.getContext());
        imgPreview.setImageResource(preview());
        return imgPreview;
    }
}
