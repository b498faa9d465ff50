/*
 * Checks the saved-remotes screen. An empty database shows the no-data text instead of the grid.
 * With one remote per type, the grid holds seven cells, and each click starts the remote screen
 * that matches its type. A long press confirmed with the positive button deletes that remote from
 * both the grid and the database.
 */
package com.brilevia.tvremote;

import static com.brilevia.tvremote.Screens.idle;
import static com.brilevia.tvremote.Screens.open;
import static com.brilevia.tvremote.Screens.started;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brilevia.tvremote.activity.ActivityRemoteAll;
import com.brilevia.tvremote.helper.DBManager;
import com.brilevia.tvremote.model.RemoteDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteAllTest {

    @Test
    public void noSavedRemoteShowsNoData() {
        ActivityRemoteAll screen = open(ActivityRemoteAll.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.listRemote).getVisibility());
    }

    @Test
    public void savedRemotesOpenByTypeAndLongPressDeletes() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        // The screen reads this same database, so the rows added here before open() are what it
        // shows.
        db.open();
        for (int i = 0; i < ConnectTest.TYPES.length; i++) {
            db.addRemote(new RemoteDetail(ConnectTest.TYPES[i], "Brand " + i));
        }
        ActivityRemoteAll screen = open(ActivityRemoteAll.class);
        GridView grid = screen.findViewById(R.id.listRemote);
        assertEquals(ConnectTest.TYPES.length, grid.getAdapter().getCount());
        // Builds cell 5 directly through the adapter, without a layout pass, to read its name
        // text.
        View cell = grid.getAdapter().getView(5, null, grid);
        assertEquals("Brand 5", ((TextView) cell.findViewById(R.id.txtName)).getText().toString());
        for (int i = 0; i < ConnectTest.TYPES.length; i++) {
            grid.performItemClick(null, i, i);
            idle(200);
            started(ConnectTest.REMOTES[i]);
        }

        // Calls the listener directly with a null view. Position 0 is the first remote saved,
        // "Brand 0".
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short idle before the grid and the database are read again.
        idle(100);
        assertEquals(ConnectTest.TYPES.length - 1, grid.getAdapter().getCount());
        // With "Brand 0" gone, "Brand 1" comes first, so the remaining cells keep their saved
        // order.
        assertEquals("Brand 1", ((RemoteDetail) grid.getAdapter().getItem(0)).getName());
        assertEquals(ConnectTest.TYPES.length - 1, db.getAllRemote().size());
    }
}
