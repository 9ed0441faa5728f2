/*
 * Checks the mood list and the graph: each mood row's star rating, date text and band colour; the
 * toast a mood row shows when clicked; and that GraphActivity, reached from the menu, draws a
 * point and a date label for each entry in time order. drawGraph records circles and text through
 * a Canvas subclass instead of rendering pixels.
 */
package ua.priderio.sancho96.myday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoodTest extends MyDayTest {

    @Test
    public void moodRowsShowRatingDateAndBandColour() {
        float[] moods = {2f, 2.5f, 4f, 4.5f};
        // The expected colours mark where the bands split: 2 is red, 2.5 and 4 are yellow, and 4.5
        // is green.
        int[] colours = {Color.RED, Color.YELLOW, Color.YELLOW, Color.GREEN};
        for (int i = 0; i < moods.length; i++) {
            // Distinct, rising times fix the order in which the rows are expected.
            addEntry("day", "no picture", 1000000000000L + i, "no", moods[i]);
        }
        MainActivity activity = startMain();

        for (int i = 0; i < moods.length; i++) {
            View row = row(activity, R.id.my_recycler_mood_view, i);
            RatingBar stars = (RatingBar) row.findViewById(R.id.mood_ratingBar);
            assertEquals(moods[i], stars.getRating(), 0f);
            // Layer 2 of the rating bar's progress drawable is expected to carry the band colour
            // as a SRC_ATOP filter.
            assertEquals(new PorterDuffColorFilter(colours[i], PorterDuff.Mode.SRC_ATOP),
                    ((LayerDrawable) stars.getProgressDrawable()).getDrawable(2).getColorFilter());
            Mydata entry = new Mydata("", "", 1000000000000L + i);
            assertEquals(entry.df1.format(entry.getDatetime().getTime()), text(row, R.id.item_mood));
        }
    }

    @Test
    public void moodClickToastsTheStatusOfItsBand() {
        addEntry("low", "no picture", 1L, "no", 0.5f);
        addEntry("high", "no picture", 2L, "no", 4.5f);
        MainActivity activity = startMain();

        row(activity, R.id.my_recycler_mood_view, 0).performClick();
        // 0.5 falls in the lowest band and 4.5 in the highest, and each toast names the band and
        // the rating.
        assertEquals("Your mood was awful (0.5 stars)", ShadowToast.getTextOfLatestToast());
        row(activity, R.id.my_recycler_mood_view, 1).performClick();
        assertEquals("Your mood was great (4.5 stars)", ShadowToast.getTextOfLatestToast());
    }

    static List<String> drawGraph() {
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class).setup().get();
        final List<String> drawn = new ArrayList<String>();
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add("point");
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }

    @Test
    public void graphMenuOpensTheGraphOfEveryEntry() {
        // With an empty database the graph still draws its scale labels but no point, since onDraw
        // returns right after the axes.
        assertFalse(drawGraph().contains("point"));
        addEntry("one", "no picture", 1000000000000L, "no", 1f);
        addEntry("two", "no picture", 1100000000000L, "no", 5f);
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.action_graph);
        assertEquals(GraphActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Mydata one = new Mydata("", "", 1000000000000L), two = new Mydata("", "", 1100000000000L);
        List<String> drawn = drawGraph();
        // Scale labels 0 to 5 come first, so the check starts at the first point: each point is
        // followed by its own date label, oldest first.
        assertEquals(Arrays.asList("point", one.gdf.format(one.getDatetime().getTime()), "point", two.gdf.format(two.getDatetime().getTime())),
                drawn.subList(drawn.indexOf("point"), drawn.size()));
    }
}
