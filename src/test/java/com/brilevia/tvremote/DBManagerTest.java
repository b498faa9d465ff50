/*
 * Runs DBManager against a fresh database. The seeded theme row reads "1" and update(1, ...)
 * changes it. Remotes list in insertion order after a delete by name.
 */
package com.brilevia.tvremote;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.brilevia.tvremote.helper.DBManager;
import com.brilevia.tvremote.model.RemoteDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    /**
     * moveToFirst must come before getString. Column 1 is the theme text, and the count check
     * makes sure the table holds exactly one row.
     */
    static String theam(DBManager db) {
        Cursor cursor = db.fetch();
        cursor.moveToFirst();
        String theam = cursor.getString(1);
        assertEquals(1, cursor.getCount());
        cursor.close();
        return theam;
    }

    @Test
    public void theThemeRowStartsAtOneAndUpdates() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        db.open();
        assertEquals("1", theam(db));
        db.update(1, "4");
        assertEquals("4", theam(db));
        db.close();
    }

    @Test
    public void remotesListInTheOrderSavedAndDeleteByName() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        db.open();
        db.addRemote(new RemoteDetail("tv", "Sony"));
        db.addRemote(new RemoteDetail("ac", "Daikin"));
        db.addRemote(new RemoteDetail("dvd", "Sony"));
        db.addRemote(new RemoteDetail("av", "Bose"));
        // Both "Sony" rows go, whatever their type, leaving the second and fourth saves in their
        // original order.
        db.deleteTitle("Sony");
        List<RemoteDetail> left = db.getAllRemote();
        assertEquals(2, left.size());
        assertEquals("ac", left.get(0).getType());
        assertEquals("Daikin", left.get(0).getName());
        assertEquals("Bose", left.get(1).getName());
        db.close();
    }
}
