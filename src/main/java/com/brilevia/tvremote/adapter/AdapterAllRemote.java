/*
 * Fills the saved-remotes grid. getView reuses a recycled cell when it is given one and otherwise
 * inflates row_all_remote. It then writes the item's name and a picture chosen from its type
 * string. typeImage maps the six non-TV types to their drawables and sends every other value, "tv"
 * included, to bgtv.
 */
package com.brilevia.tvremote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.model.RemoteDetail;

import java.util.ArrayList;

/**
 * Saved-remotes grid: a cell shows the remote's name and its device's picture.
 */
public class AdapterAllRemote extends ArrayAdapter<RemoteDetail> {

    public AdapterAllRemote(Context context, ArrayList<RemoteDetail> remoteDetails) {
        super(context, R.layout.row_all_remote, remoteDetails);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled cell. With attachToRoot false the parent supplies
        // layout params, but the grid adds the cell itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_all_remote, parent, false);
        }
        RemoteDetail remoteDetail = getItem(position);
        ((TextView) convertView.findViewById(R.id.txtName)).setText(remoteDetail.getName());
        ((ImageView) convertView.findViewById(R.id.imgType)).setImageResource(typeImage(remoteDetail.getType()));
        return convertView;
    }

    /**
     * Unknown types and "tv" fall to the default. A null type would throw here, because a switch
     * on a String calls hashCode on it.
     */
    private static int typeImage(String type) {
        switch (type) {
            case "box":
                return R.drawable.box;
            case "av":
                return R.drawable.av;
            case "ac":
                return R.drawable.ac;
            case "dvd":
                return R.drawable.dvd;
            case "pro":
                return R.drawable.pro;
            case "camera":
                return R.drawable.camera;
            default:
                return R.drawable.bgtv;
        }
    }
}
