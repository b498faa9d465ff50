/*
 * Shows each string of the shown list as a one-line text row. The adapter keeps that same list, so
 * changes made to it followed by notifyDataSetChanged() change the rows.
 */
package com.brilevia.tvremote.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Brand rows: a text row for each entry of the list it is given, which the screen's search
 * rewrites in place before notifyDataSetChanged(). names holds the raw entries behind them.
 */
public class AdapterTvList extends ArrayAdapter<String> {

    public AdapterTvList(Context context, List<String> shown, String[] names) {
        super(context, android.R.layout.simple_list_item_1, shown);
    }
}
