/*
 * Keeps lesson scores in a local SQLite table named marks. On first creation, onCreate builds the
 * table and seeds 50 zero-mark rows grouped by lesson, so callers can address a question by its
 * row id. updateMark overwrites one row's mark, getMark reads a row back, and addLesson appends
 * further rows. The write methods close the database handle they open.
 */
package com.landevan.learner.elementry;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "ScoreCardDB";
    private static final String TABLE_MARKS = "marks";
    private static final String KEY_ID = "id";
    private static final String KEY_USER = "user";
    private static final String KEY_LESSON = "lesson";
    private static final String KEY_MARKS = "marks";

    private static final String[] COLUMNS = {KEY_ID, KEY_USER, KEY_LESSON, KEY_MARKS};

    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // SQL statement to create marks table
        String CREATE_MARKS_TABLE = "CREATE TABLE " + TABLE_MARKS + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "+
                KEY_USER + " TEXT, " + // user login name
                KEY_LESSON + " TEXT, " + // lesson name
                KEY_MARKS + " INT )"; // marks


        db.execSQL(CREATE_MARKS_TABLE);

        // one row (mark 0) for each of the 50 mark ids, in the lessons the score card reads them
        int[] questions = {3, 4, 3, 3, 1, 3, 3, 2, 2, 3, 2, 2, 2, 2, 1, 3, 3, 1, 1, 3, 1, 2};
        // Each entry of questions is the row count for one lesson: 22 lessons, 50 rows in total.
        // On a fresh table AUTOINCREMENT numbers the rows 1 to 50 in insert order. Lesson 1 gets
        // ids 1–3, lesson 2 ids 4–7 and lesson 3 ids 8–10, so the fixed ids used by callers depend
        // on this order.
        for (int lesson = 1; lesson <= questions.length; lesson++) {
            for (int q = 0; q < questions[lesson - 1]; q++) {
                ContentValues values = new ContentValues();
                // Padded to two digits, e.g. lesson 3 becomes "Lesson 03"; the user column is left
                // null in seeded rows.
                values.put(KEY_LESSON, String.format("Lesson %02d", lesson));
                values.put(KEY_MARKS, 0);
                db.insert(TABLE_MARKS, null, values);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Runs only when DATABASE_VERSION is raised above the stored version, and repeats the
        // create-and-seed step on the same database.
        this.onCreate(db);
    }

    public void addLesson(Marks mark){

        Log.d("addMark", mark.toString());
        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        // Unlike the seeded rows, this one sets user; it takes the next free id, e.g. 51 after the
        // 50 seeded rows.
        values.put(KEY_USER, mark.getUser());
        values.put(KEY_LESSON, mark.getLesson());
        values.put(KEY_MARKS, mark.getMarks());

        // 3. insert
        db.insert(TABLE_MARKS, // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values

        // 4. close
        db.close();
    }

    public Marks getMark(int id){

        // 1. get reference to readable DB
        SQLiteDatabase db = this.getReadableDatabase();

        // 2. build query
        Cursor cursor =
                db.query(TABLE_MARKS, // a. table
                        COLUMNS, // b. column names
                        " id = ?", // c. selections
                        new String[]{String.valueOf(id)}, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null, // g. order by
                        null); // h. limit

        // 3. if we got results get the first one
        if (cursor != null)
            cursor.moveToFirst();

        // 4. build marks object
        Marks mark = new Marks();
        // Columns are read by their index in COLUMNS: 2 is lesson and 3 is marks, fetched as text
        // and parsed back to int. Id and user are not copied into the result.
        mark.setLesson(cursor.getString(2));
        mark.setMark(Integer.parseInt(cursor.getString(3)));
        cursor.close();


        Log.d("getMark("+id+")", mark.toString());

        return mark;
    }

    public void updateMark(int id,int new_mark){



        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_MARKS, new_mark);




        // The id is joined into the where clause. Since id is the primary key, at most one row
        // changes, and an id with no row changes nothing.
        db.update(TABLE_MARKS,values,"id ="+id,null);


        db.close();

    }



}
