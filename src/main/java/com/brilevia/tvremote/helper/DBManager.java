/*
 * Keeps the app's SQLite data behind a private SQLiteOpenHelper. open() must run before any query,
 * since every method uses the database field that it sets, and close() shuts the helper. When the
 * database is first created, the helper makes both tables and seeds the single theme row. Theme
 * reads go through fetch() and writes through update(id, ...). Remotes are added, listed in
 * insertion order and removed by name.
 */
package com.brilevia.tvremote.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brilevia.tvremote.model.RemoteDetail;

import java.util.ArrayList;

/**
 * The app's database: the chosen theme (one row, _id 1, theme "1" at first) and the saved
 * remotes.
 */
public class DBManager {
    private static final String DB_NAME = "tvremote.db";
    private static final String TABLE_THEAM = "theam";
    private static final String TABLE_REMOTE = "remote";
    private static final String _ID = "_id";
    private static final String THEAM = "theam";
    private static final String TYPE = "type";
    private static final String NAME = "name";

    private final DatabaseHelper dbHelper;
    /**
     * Null until open() runs, so fetch, update, addRemote, getAllRemote and deleteTitle would
     * throw if called before it.
     */
    private SQLiteDatabase database;

    public DBManager(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /** The theme row; column 1 holds the theme as text. */
    public Cursor fetch() {
        // No filter or order, so every theme row comes back. The caller owns the returned cursor
        // and must close it.
        return database.query(TABLE_THEAM, new String[]{_ID, THEAM}, null, null, null, null, null);
    }

    public int update(long id, String theam) {
        ContentValues values = new ContentValues();
        values.put(THEAM, theam);
        // Returns the number of rows changed, so 0 when no row has that _id. The id is bound as a
        // ? argument, not spliced into the SQL.
        return database.update(TABLE_THEAM, values, _ID + " = ?", new String[]{String.valueOf(id)});
    }

    public void addRemote(RemoteDetail remoteDetail) {
        ContentValues values = new ContentValues();
        values.put(TYPE, remoteDetail.getType());
        values.put(NAME, remoteDetail.getName());
        // _id is left out so AUTOINCREMENT assigns the next one, and getAllRemote orders by that
        // value.
        database.insert(TABLE_REMOTE, null, values);
    }

    /** Every saved remote, in the order saved. */
    public ArrayList<RemoteDetail> getAllRemote() {
        ArrayList<RemoteDetail> remotes = new ArrayList<>();
        // Ordering by _id gives insertion order. Column 0 is type and column 1 is name, matching
        // the RemoteDetail constructor's argument order.
        Cursor cursor = database.query(TABLE_REMOTE, new String[]{TYPE, NAME}, null, null, null, null, _ID);
        while (cursor.moveToNext()) {
            remotes.add(new RemoteDetail(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return remotes;
    }

    public void deleteTitle(String name) {
        // Removes every row with that name, whatever its type. For example, a tv remote and a dvd
        // remote saved under the same name are both deleted.
        database.delete(TABLE_REMOTE, NAME + " = ?", new String[]{name});
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_THEAM + " (" + _ID + " INTEGER PRIMARY KEY, " + THEAM + " TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_REMOTE + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + TYPE + " TEXT, " + NAME + " TEXT)");
            ContentValues values = new ContentValues();
            // The fixed _id of 1 is the id callers pass to update() to change the theme.
            values.put(_ID, 1);
            values.put(THEAM, "1");
            db.insert(TABLE_THEAM, null, values);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
