/*
 * Plots the mood of every stored entry over time. onCreate loads all entries from
 * DataAccessObject, already sorted oldest first, and hands them to MoodGraph. MoodGraph draws two
 * axes and a 0 to 5 scale, then one dot per entry, a line joining each dot to the one before it,
 * and each entry's date under its dot.
 */
package ua.priderio.sancho96.myday;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import java.util.ArrayList;

public class GraphActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new MoodGraph(this, new DataAccessObject(this).getData()));
    }

    // Draws each entry's mood (0 to 5) against its date, oldest on the left.
    static class MoodGraph extends View {
        private final ArrayList<Mydata> data;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MoodGraph(Context context, ArrayList<Mydata> data) {
            super(context);
            this.data = data;
            paint.setTextSize(24);
            paint.setStrokeWidth(3);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Margins leave room for labels: 40 px on the left and top, 80 on the right and 60 at
            // the bottom.
            float left = 40, top = 40, right = getWidth() - 80, bottom = getHeight() - 60;
            canvas.drawLine(left, bottom, right, bottom, paint);
            canvas.drawLine(left, top, left, bottom, paint);
            for (int mood = 0; mood <= 5; mood++) {
                // Label m sits m fifths of the plot height above the bottom. For a 600 px tall
                // view, bottom is 540 and top is 40, so label 5 lands at 40 and label 0 at 540.
                canvas.drawText(String.valueOf(mood), 10, bottom - (bottom - top) * mood / 5, paint);
            }
            if (data.isEmpty()) {
                return;
            }
            long first = data.get(0).getDatetimeLong();
            // The span is at least 1, so a single entry, or entries that share one time, still
            // divide safely; they all sit on the left edge.
            long span = Math.max(1, data.get(data.size() - 1).getDatetimeLong() - first);
            float lastX = 0, lastY = 0;
            for (int i = 0; i < data.size(); i++) {
                Mydata entry = data.get(i);
                // This relies on oldest-first order, so x grows from left to right. With first at
                // 0 and a span of 100, an entry at 50 lands midway across the plot.
                float x = left + (right - left) * (entry.getDatetimeLong() - first) / span;
                float y = bottom - (bottom - top) * entry.getMood() / 5;
                canvas.drawCircle(x, y, 6, paint);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                canvas.drawText(entry.gdf.format(entry.getDatetime().getTime()), x, bottom + 30, paint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
