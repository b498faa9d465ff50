/*
 * Opens the brand list screen with four box brands given out of order and checks how it behaves.
 * Rows come sorted, with underscores shown as spaces. Search filters by substring, ignoring case.
 * An empty result swaps the list for a no-data text. The search icon clears the field, and back
 * finishes the screen. A second test picks a row and follows it to the connect screen, checking
 * the name and box picture that screen receives and the connect row's timed hiding and showing.
 */
package com.brilevia.tvremote;

import static com.brilevia.tvremote.Screens.idle;
import static com.brilevia.tvremote.Screens.open;
import static com.brilevia.tvremote.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilevia.tvremote.activity.ActivityConnectivity;
import com.brilevia.tvremote.activity.ActivitySelectTv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrandListTest {
    /**
     * The expected display order of the four names in openList once underscores become spaces and
     * the names are sorted.
     */
    private static final List<String> SORTED = Arrays.asList("Apple TV", "Dish TV", "Roku", "Tata Sky");

    private ActivitySelectTv openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectTv.class)
                .putExtra("name", new String[]{"Tata_Sky", "Roku", "Dish_TV", "Apple_TV"})
                .putExtra("type", "box");
        return open(ActivitySelectTv.class, intent);
    }

    private static List<String> shown(ActivitySelectTv screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.listTvBrand)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((String) adapter.getItem(i));
        }
        return rows;
    }

    @Test
    public void brandsSortedSearchedByShownNameInAnyCaseAndCleared() {
        ActivitySelectTv screen = openList();
        assertEquals(SORTED, shown(screen));
        EditText search = screen.findViewById(R.id.etxSearch);
        search.setText("TV");
        // "TV" matches two of the four names, so matching is by substring anywhere in the name.
        assertEquals(Arrays.asList("Apple TV", "Dish TV"), shown(screen));
        // Lowercase text with a space still finds the fourth row, so matching ignores case and
        // runs on the shown name, not the underscored one.
        search.setText("tata s");
        assertEquals(Arrays.asList("Tata Sky"), shown(screen));
        search.setText("nothing like it");
        // When nothing matches, the no-data text is shown and the list is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.listTvBrand).getVisibility());
        screen.findViewById(R.id.imgSearch).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(SORTED, shown(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listTvBrand).getVisibility());
        screen.findViewById(R.id.imgBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void choosingABrandOpensTheConnectScreen() {
        ActivitySelectTv screen = openList();
        ListView list = screen.findViewById(R.id.listTvBrand);
        // Position 3 is the last sorted row, and the connect intent must carry it as remote_name
        // in its shown form.
        list.performItemClick(null, 3, 3);
        // A short idle lets any delayed start posted by the click run before the queue is read.
        idle(200);
        Intent connect = started(ActivityConnectivity.class);
        assertEquals("Tata Sky", connect.getStringExtra("remote_name"));
        ActivityConnectivity connecting = open(ActivityConnectivity.class, connect);
        assertEquals("Tata Sky", ((TextView) connecting.findViewById(R.id.txtHeader)).getText().toString());
        // The "box" type from the list intent reaches the connect screen, which uses the box
        // drawable as the background of imgDest.
        assertEquals(R.drawable.box, shadowOf(connecting.findViewById(R.id.imgDest).getBackground()).getCreatedFromResId());
        View connectRow = connecting.findViewById(R.id.llConnecting);
        // The connect row is hidden after three seconds and shown again two seconds later, so the
        // click target appears only after about five seconds.
        idle(3000);
        assertEquals(View.GONE, connectRow.getVisibility());
        idle(2000);
        assertEquals(View.VISIBLE, connectRow.getVisibility());
    }
}
