/*
 * Checks that both lists on the main screen show one row per stored entry, with the diary list in
 * datetime order and each row showing its entry's text.
 */
package ua.priderio.sancho96.myday;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainActivityTest extends MyDayTest {

    @Test
    public void startShowsEveryEntryInDiaryAndMoodLists() {
        addEntry("first day", "no picture", 1000000000000L, "no", 2f);
        addEntry("second day", "no picture", 1100000000000L, "no", 4f);
        MainActivity activity = startMain();

        assertEquals(2, list(activity, R.id.my_recycler_view).getChildCount());
        assertEquals("first day", text(row(activity, R.id.my_recycler_view, 0), R.id.item_img_information_full));
        assertEquals("second day", text(row(activity, R.id.my_recycler_view, 1), R.id.item_img_information_full));
        assertEquals(2, list(activity, R.id.my_recycler_mood_view).getChildCount());
    }
}
