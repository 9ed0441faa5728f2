/*
 * Stores diary entries in one SQLite table of a version-1 database and reads them back. onCreate
 * builds the table the first time the database is opened. getData returns every row as a Mydata,
 * sorted by datetime with the oldest first, and then closes the database itself.
 */
package ua.priderio.sancho96.myday;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataAccessObject extends SQLiteOpenHelper {

    public DataAccessObject(Context context) {
        super(context, "myday.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE diary (diarytext TEXT, path TEXT, datetime INTEGER, passwordstatus TEXT, mood REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Mydata> getData() {
        ArrayList<Mydata> data = new ArrayList<Mydata>();
        Cursor cursor = getReadableDatabase().query("diary",
                new String[]{"diarytext", "path", "datetime", "passwordstatus", "mood"}, null, null, null, null, "datetime");
        while (cursor.moveToNext()) {
            // Columns are read by index, so this must follow the order of the projection array
            // above: 0 text, 1 path, 2 datetime, 3 password status, 4 mood.
            Mydata mydata = new Mydata(cursor.getString(0), cursor.getString(1), cursor.getLong(2));
            mydata.setPasswordstatus(cursor.getString(3));
            mydata.setMood(cursor.getFloat(4));
            data.add(mydata);
        }
        cursor.close();
        close();
        return data;
    }
}
