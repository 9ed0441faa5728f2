/*
 * Binds diary entries to list rows with a picture, date and text, and opens an entry's detail
 * screen on click, first asking for the stored password when the entry is marked as protected.
 * onBindViewHolder fills each ViewHolder and installs a per-row ClickListener that captures that
 * row's entry; the holder forwards taps and long taps to it. The list can be replaced whole
 * through setData or setFilter, or changed step by step with animateTo, addItem, moveItem and
 * removeItem, each of which notifies RecyclerView so it can animate the change.
 */
package ua.priderio.sancho96.myday;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {



    private ArrayList<Mydata> mData = new ArrayList<Mydata>();

    private SharedPreferences sp;
    /**
     * Written by each ViewHolder constructor, so it holds the context of the most recently created
     * row view; the click handlers start activities and show dialogs through it.
     */
    private Context context;
    private MD5 hash = new MD5();



    /**
     * Keeps the caller's list itself, so the edit methods below change that list as well.
     */
    public RecyclerAdapter(ArrayList<Mydata>dataset) {
        mData = dataset;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item, parent, false);

        ViewHolder vh = new ViewHolder(v);

        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Mydata currentdata = mData.get(position);
        // Entries without a picture put their text in the full-width view and blank the caption
        // view, entries with one do the reverse; both views are set every time so a recycled row
        // never keeps text from its previous entry.
        if(mData.get(position).getPath().equals("no picture")){
            holder.mfullText.setText(currentdata.getDiarytext());
            holder.mTextView.setText("");
        }else{
            holder.mTextView.setText(currentdata.getDiarytext());
            holder.mfullText.setText("");
        }
        holder.mdateTextView.setText(currentdata.mounthformat.format(currentdata.getDatetime().getTime()) + " " + currentdata.timeformat.format(currentdata.getDatetime().getTime()));
        holder.mdayTextView.setText(currentdata.dayformat.format(currentdata.getDatetime().getTime()));
        // fit() scales the decoded image to the ImageView's measured bounds.
        Picasso.with(holder.mImageview.getContext()).load(new File(currentdata.getPath())).fit().into(holder.mImageview);
        final String status = currentdata.getPasswordstatus();


        // Replaced on every bind, so the listener refers to the entry now shown in this row; the
        // position argument goes unused because currentdata is captured.
        holder.setClickListener(new ClickListener() {
            @Override
            public void onClick(View v, int position, boolean isLongClick) {
                final Dialog dialog = new Dialog(context);
                // Status "no" opens ActivityView straight away with the entry passed as JSON under
                // DATA; a status other than "no" or "yes" does nothing on click.
                if(status.equals("no")){
                    Intent intent = new Intent(context, ActivityView.class);
                    Gson gson = new Gson();
                    intent.putExtra("DATA", gson.toJson(currentdata));
                    context.startActivity(intent);}
                else if(status.equals("yes")){

                    dialog.setContentView(R.layout.password_dialogview);
                    dialog.setTitle(R.string.dialog_enter_password);
                    Button btnPassword = (Button) dialog.findViewById(R.id.btnLogin);
                    final EditText passEdit = (EditText) dialog.findViewById(R.id.editPassword);
                    btnPassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sp = PreferenceManager.getDefaultSharedPreferences(context);
                            // Compares with the saved password, defaulting to an empty string, so
                            // until one is saved an empty entry opens the record; on a mismatch
                            // the dialog stays open for another try.
                            String password = sp.getString("prefUserPassword", "");
                            String logpass = String.valueOf(passEdit.getText());
                            if (password.equals(logpass)) {
                                Intent intent = new Intent(context, ActivityView.class);
                                Gson gson = new Gson();
                                intent.putExtra("DATA", gson.toJson(currentdata));
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, R.string.wrong_password, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    dialog.show();
                }

            }
        });




    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(ArrayList<Mydata> listdata) {
        mData = listdata;
        notifyDataSetChanged();
    }

    /**
     * Turns the shown list into newdata in three passes: drop, insert, then reorder. Mydata does
     * not override equals, so contains and indexOf match by identity. Example: shown [A,B,C],
     * newdata [C,A]: removal leaves [A,C], nothing is added, and the move pass takes A from 0 to
     * 1, giving [C,A].
     */
    public void animateTo(ArrayList<Mydata> newdata) {
        applyAndAnimateRemovals(newdata);
        applyAndAnimateAdditions(newdata);
        applyAndAnimateMovedItems(newdata);
    }

    private void applyAndAnimateRemovals(ArrayList<Mydata> newdata) {
        // Walks backwards so removing index i does not shift the indices still to be checked.
        for (int i = mData.size() - 1; i >= 0; i--) {
            final Mydata data = mData.get(i);
            if (!newdata.contains(data)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(ArrayList<Mydata> newdata) {
        for (int i = 0, count = newdata.size(); i < count; i++) {
            final Mydata data = newdata.get(i);
            if (!mData.contains(data)) {
                // Inserts at the item's index in newdata; the move pass afterwards corrects any
                // order left wrong.
                addItem(i, data);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<Mydata> newdata) {
        for (int toPosition = newdata.size() - 1; toPosition >= 0; toPosition--) {
            final Mydata data = newdata.get(toPosition);
            final int fromPosition = mData.indexOf(data);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public void addItem(int position, Mydata data) {
        mData.add(position, data);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final Mydata data = mData.remove(fromPosition);
        mData.add(toPosition, data);
        notifyItemMoved(fromPosition, toPosition);
    }

    public Mydata removeItem(int position) {
        final Mydata data = mData.remove(position);
        notifyItemRemoved(position);
        return data;
    }

    public void setFilter(ArrayList<Mydata> data) {
        // Copies into a fresh list, so later edits through this adapter leave the caller's list
        // untouched, unlike setData.
        mData = new ArrayList<Mydata>();
        mData.addAll(data);
        notifyDataSetChanged();
    }



    private ClickListener clickListener;


    // Receives clicks and long clicks on an item
    public interface ClickListener {
        void onClick(View view, int position, boolean isLongClick);
    }









    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView mTextView;
        public TextView mdateTextView;
        public TextView mdayTextView;
        public TextView mfullText;
        private ImageView mImageview;
        private ListView recyclerView;
        private ClickListener clickListener;



        public ViewHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.item_img_information);
            mdateTextView = (TextView) v.findViewById(R.id.item_date);
            mdayTextView = (TextView) v.findViewById(R.id.item_date_day);
            mfullText = (TextView) v.findViewById(R.id.item_img_information_full);
            mImageview = (ImageView) v.findViewById(R.id.item_img_icon);
            context = v.getContext();

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }


            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no ordinary click follows it.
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
