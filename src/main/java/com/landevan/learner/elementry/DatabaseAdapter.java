/*
 * Keeps a local SQLite table of usage logs, one row for each app start, with a sync flag that
 * begins as 'no'. FlashActivity calls insertLog on every launch. dbSyncCount and
 * composeJSONfromSQLite read only the rows still marked 'no'. updateSyncStatus sets a new status
 * on the rows that match an email and start time. Every method opens its own database through the
 * nested helper and closes it before returning, so no connection is held between calls.
 */
package com.landevan.learner.elementry;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Usage logs (the learner's email and when the app was started) waiting to be synced with the
 * server. sync_status is 'no' until the server answers that it stored the log.
 */
public class DatabaseAdapter {

    DatabaseHelper helper;

    public DatabaseAdapter(Context context) {
        helper = new DatabaseHelper(context);
    }

    /**
     * The sync status is written as 'no' here as well as by the column default, so a new row is
     * always counted as unsynced.
     */
    public void insertLog(String email, String started) {
        SQLiteDatabase db = helper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.KEY_EMAIL, email);
        values.put(DatabaseHelper.KEY_STARTED, started);
        values.put(DatabaseHelper.KEY_SYNC_STATUS, "no");

        db.insert(DatabaseHelper.TABLE_LOGS, null, values);
        db.close();
    }

    /**
     * Returns every row whatever its sync status, lowest id first, each as a map keyed by column
     * name. Cursor indexes 0 to 3 follow the order of COLUMNS.
     */
    public ArrayList<HashMap<String, String>> getAllLogs() {
        ArrayList<HashMap<String, String>> logs = new ArrayList<HashMap<String, String>>();
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.query(DatabaseHelper.TABLE_LOGS, DatabaseHelper.COLUMNS,
                null, null, null, null, DatabaseHelper.KEY_ID);
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(DatabaseHelper.KEY_ID, cursor.getString(0));
            map.put(DatabaseHelper.KEY_EMAIL, cursor.getString(1));
            map.put(DatabaseHelper.KEY_STARTED, cursor.getString(2));
            map.put(DatabaseHelper.KEY_SYNC_STATUS, cursor.getString(3));
            logs.add(map);
        }
        cursor.close();
        db.close();
        return logs;
    }

    /**
     * Number of logs not yet synced.
     */
    public int dbSyncCount() {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Counts only rows whose status is exactly 'no'; any other value set through
        // updateSyncStatus drops the row from the count. The long result is narrowed to int.
        long count = DatabaseUtils.queryNumEntries(db, DatabaseHelper.TABLE_LOGS,
                DatabaseHelper.KEY_SYNC_STATUS + " = ?", new String[]{"no"});
        db.close();
        return (int) count;
    }

    /**
     * The logs not yet synced as a JSON array of {"email", "started"}.
     */
    public String composeJSONfromSQLite() {
        // When no row is unsynced the result is the string "[]".
        JSONArray array = new JSONArray();
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.query(DatabaseHelper.TABLE_LOGS,
                new String[]{DatabaseHelper.KEY_EMAIL, DatabaseHelper.KEY_STARTED},
                DatabaseHelper.KEY_SYNC_STATUS + " = ?", new String[]{"no"},
                null, null, DatabaseHelper.KEY_ID);
        // A JSONException ends the loop: objects already added stay in the array and the remaining
        // rows are left out.
        try {
            while (cursor.moveToNext()) {
                JSONObject log = new JSONObject();
                log.put("email", cursor.getString(0));
                log.put("started", cursor.getString(1));
                array.put(log);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cursor.close();
        db.close();
        return array.toString();
    }

    /**
     * Every row with this exact email and started pair gets the new status, so two logs made in
     * the same second are updated together. The started text must match, character for character,
     * what insertLog stored.
     */
    public void updateSyncStatus(String email, String status, String started) {
        SQLiteDatabase db = helper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.KEY_SYNC_STATUS, status);

        db.update(DatabaseHelper.TABLE_LOGS, values,
                DatabaseHelper.KEY_EMAIL + " = ? AND " + DatabaseHelper.KEY_STARTED + " = ?",
                new String[]{email, started});
        db.close();
    }

    /**
     * Opens or creates the LogsDB file at version 1; SQLiteOpenHelper runs onCreate when the file
     * does not exist yet and onUpgrade when DATABASE_VERSION is raised.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {
        private static final int DATABASE_VERSION = 1;
        private static final String DATABASE_NAME = "LogsDB";
        static final String TABLE_LOGS = "logs";
        static final String KEY_ID = "id";
        static final String KEY_EMAIL = "email";
        static final String KEY_STARTED = "started";
        static final String KEY_SYNC_STATUS = "sync_status";

        /**
         * getAllLogs reads its cursor by index, so reordering this array changes which value lands
         * under which key.
         */
        static final String[] COLUMNS = {KEY_ID, KEY_EMAIL, KEY_STARTED, KEY_SYNC_STATUS};

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps ids rising, so ordering by id follows insertion order.
            String CREATE_LOGS_TABLE = "CREATE TABLE " + TABLE_LOGS + " ( " +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    KEY_EMAIL + " TEXT, " +
                    KEY_STARTED + " TEXT, " +
                    KEY_SYNC_STATUS + " TEXT DEFAULT 'no' )";

            db.execSQL(CREATE_LOGS_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Dropping and recreating the table on a version bump discards every stored log,
            // whether synced or not.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGS);
            onCreate(db);
        }
    }
}
