/*
 * Binds diary entries to rows showing each entry's mood as a star rating tinted by range, plus its
 * date and time, and shows a toast describing the mood when a row is tapped or long-pressed. Each
 * ViewHolder forwards clicks to the ClickListener set on it during onBindViewHolder, which looks
 * the entry up again by adapter position.
 */
package ua.priderio.sancho96.myday;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class RecyclerMoodAdapter extends RecyclerView.Adapter<RecyclerMoodAdapter.ViewHolder> {

    private ArrayList<Mydata> moodData = new ArrayList<Mydata>();
    /**
     * Set by each ViewHolder constructor to its row's context and used to show the toast.
     */
    private Context context;
    /**
     * Shared by all rows and overwritten on each click with the label for the clicked entry's
     * range.
     */
    private String moodstatus;


    public RecyclerMoodAdapter(ArrayList<Mydata>dataset) {
        moodData = dataset;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mood_item, parent, false);

        ViewHolder vh = new ViewHolder(v);

        return vh;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Mydata currentdata = moodData.get(position);
        float mood = currentdata.getMood();
        holder.mRatingBar.setRating(mood);

        // The three ranges meet without gaps, so each bind resets the tint left by a recycled row:
        // at most 2 red, above 2 up to 4 yellow, above 4 green; a mood of 3.5 is yellow.
        if (mood <= 2) {
            holder.stars.getDrawable(2).setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
        }
        if (mood > 2 && mood <= 4) {
            holder.stars.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
        }
        if (mood > 4) {
            holder.stars.getDrawable(2).setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP);
        }

        holder.mdateTextView.setText(currentdata.df1.format(currentdata.getDatetime().getTime()));


        holder.setClickListener(new ClickListener() {
            @Override
            public void onClick(View v, int position, boolean isLongClick) {
                String status = v.getResources().getString(R.string.last_mood_status);
                Mydata currentdata = moodData.get(position);
                // Picks the label by range: at most 0.5, above 0.5 up to 2, above 2 up to 4, above
                // 4. A mood of 1.5 takes last_mood_status2, and the toast reads the
                // last_mood_status prefix, that label, then 1.5 and the mood_string text in
                // brackets.
                if (currentdata.getMood() <= 0.5) {
                    moodstatus = v.getResources().getString(R.string.last_mood_status1);
                }

                if (currentdata.getMood() > 0.5 && currentdata.getMood() <= 2) {
                    moodstatus = v.getResources().getString(R.string.last_mood_status2);
                }

                if (currentdata.getMood() > 2 && currentdata.getMood() <= 4) {
                    moodstatus = v.getResources().getString(R.string.last_mood_status3);
                }

                if (currentdata.getMood() > 4) {
                    moodstatus = v.getResources().getString(R.string.last_mood_status4);
                }

                Toast.makeText(context, status + " " + moodstatus + " (" + currentdata.getMood() + " " + v.getResources().getString(R.string.mood_string)+ ")", Toast.LENGTH_SHORT).show();
            }
        });



    }

    @Override
    public int getItemCount() {
        return moodData.size();
    }

    public void setData(ArrayList<Mydata> listdata) {
        moodData = listdata;
        notifyDataSetChanged();
    }


    private ClickListener clickListener;


    // Receives clicks and long clicks on an item
    public interface ClickListener {
        void onClick(View view, int position, boolean isLongClick);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView mdateTextView;
        private RatingBar mRatingBar;
        private ClickListener clickListener;
        private LayerDrawable stars;

        public ViewHolder(View v) {
            super(v);
            mdateTextView = (TextView) v.findViewById(R.id.item_mood);
            mRatingBar = (RatingBar) v.findViewById(R.id.mood_ratingBar);
            // mutate() gives this bar its own copy of the drawable state, so the colour filter set
            // on its third layer does not tint other bars built from the same resource.
            stars = (LayerDrawable) mRatingBar.getProgressDrawable().mutate();
            context = v.getContext();

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so only one toast appears for it.
            clickListener.onClick(v, getPosition(), true);
            return true;
        }

        // Called when the view is clicked.
        @Override
        public void onClick(View v) {
            clickListener.onClick(v, getPosition(), false);

        }



        public void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }


    }

}
