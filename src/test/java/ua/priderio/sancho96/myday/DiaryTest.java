/*
 * Checks the diary list against entries written straight into the database. It covers which text
 * view a row fills depending on its picture path, the date labels, opening an entry in
 * ActivityView, the password gate on protected entries, and RecyclerAdapter.animateTo reordering
 * rows. Each test seeds rows with addEntry before startMain, because MainActivity loads its list
 * in onCreate.
 */
package ua.priderio.sancho96.myday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class DiaryTest extends MyDayTest {

    @Test
    public void rowShowsTextInTheFieldItsPictureCalls() {
        // Built at the same time as the first row only for its formatters, so the expected date
        // strings come from Mydata's own formats rather than fixed text.
        Mydata entry = new Mydata("", "", 1000000000000L);
        // A path of "no picture" should put the text in the full-width view, while a file path
        // puts it in the view beside the image; the other view stays empty, as the asserts below
        // expect.
        addEntry("plain", "no picture", 1000000000000L, "no", 1f);
        addEntry("pictured", "/sdcard/day.jpg", 1100000000000L, "no", 1f);
        MainActivity activity = startMain();

        View plain = row(activity, R.id.my_recycler_view, 0);
        assertEquals("plain", text(plain, R.id.item_img_information_full));
        assertEquals("", text(plain, R.id.item_img_information));
        assertEquals(entry.dayformat.format(entry.getDatetime().getTime()), text(plain, R.id.item_date_day));
        // The second date line is the month, then the time, joined by one space.
        assertEquals(entry.mounthformat.format(entry.getDatetime().getTime()) + " "
                + entry.timeformat.format(entry.getDatetime().getTime()), text(plain, R.id.item_date));
        View pictured = row(activity, R.id.my_recycler_view, 1);
        assertEquals("pictured", text(pictured, R.id.item_img_information));
        assertEquals("", text(pictured, R.id.item_img_information_full));
    }

    @Test
    public void clickOpensTheEntryInActivityView() {
        addEntry("open day", "no picture", 1000000000000L, "no", 3f);
        MainActivity activity = startMain();
        row(activity, R.id.my_recycler_view, 0).performClick();

        // Robolectric records the started intent instead of launching it, and the intent is then
        // fed to a new ActivityView to check what that screen shows for the same entry.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityView.class.getName(), intent.getComponent().getClassName());
        ActivityView view = Robolectric.buildActivity(ActivityView.class, intent).setup().get();
        assertEquals("open day", text(view.getWindow().getDecorView(), R.id.view_text));
        assertEquals(new Mydata("", "", 1000000000000L).toStringdate(), text(view.getWindow().getDecorView(), R.id.view_date));
    }

    @Test
    public void protectedEntryOpensOnlyWithTheSavedPassword() {
        // A password status of "yes" makes the click show a login dialog instead of starting
        // ActivityView.
        addEntry("secret day", "no picture", 1000000000000L, "yes", 3f);
        MainActivity activity = startMain();
        row(activity, R.id.my_recycler_view, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        ((EditText) dialog.findViewById(R.id.editPassword)).setText("guess");
        dialog.findViewById(R.id.btnLogin).performClick();
        assertEquals(activity.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        // A wrong password starts nothing and the dialog stays, so the same views are reused
        // below.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) dialog.findViewById(R.id.editPassword)).setText("");
        dialog.findViewById(R.id.btnLogin).performClick();
        assertEquals(ActivityView.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void animateToLeavesTheRowsInTheNewOrder() {
        Mydata a = new Mydata("a", "no picture", 1L), b = new Mydata("b", "no picture", 2L);
        Mydata c = new Mydata("c", "no picture", 3L), d = new Mydata("d", "no picture", 4L);
        MainActivity activity = startMain();
        // Swaps in an adapter over a, b and c, so the database plays no part in this test.
        RecyclerAdapter adapter = new RecyclerAdapter(new ArrayList<Mydata>(Arrays.asList(a, b, c)));
        ((RecyclerView) list(activity, R.id.my_recycler_view)).setAdapter(adapter);

        // c moves to the front, b is dropped and d is added. Idling the main looper lets the list
        // lay out the new rows before they are read.
        adapter.animateTo(new ArrayList<Mydata>(Arrays.asList(c, a, d)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list(activity, R.id.my_recycler_view).getChildCount());
        assertEquals("c", text(row(activity, R.id.my_recycler_view, 0), R.id.item_img_information_full));
        assertEquals("a", text(row(activity, R.id.my_recycler_view, 1), R.id.item_img_information_full));
        assertEquals("d", text(row(activity, R.id.my_recycler_view, 2), R.id.item_img_information_full));
    }
}
