/*
 * Shared base for the app's Robolectric tests. Its static helpers write rows straight into the
 * diary table, start MainActivity through its full lifecycle, and look up lists, rows and text
 * views by id.
 */
package ua.priderio.sancho96.myday;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Puts entries into the app's database and opens the main screen, tall enough to show every row.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public abstract class MyDayTest {

    static void addEntry(String text, String path, long datetime, String passwordstatus, float mood) {
        // Opens through DataAccessObject, so its onCreate builds the diary table on first use; the
        // keys below must match that table's column names.
        SQLiteDatabase db = new DataAccessObject(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("diarytext", text);
        values.put("path", path);
        values.put("datetime", datetime);
        values.put("passwordstatus", passwordstatus);
        values.put("mood", mood);
        db.insert("diary", null, values);
        db.close();
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The RecyclerView used here is a ListView, so both the diary and mood lists cast to ListView.
     */
    static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static View row(Activity activity, int listId, int position) {
        // getChildAt indexes laid-out children counted from the first visible one, not adapter
        // positions, so it returns null for a row that is not on screen.
        return list(activity, listId).getChildAt(position);
    }
}
