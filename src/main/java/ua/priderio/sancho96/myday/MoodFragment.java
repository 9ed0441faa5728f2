/*
 * Shows the stored diary entries as a scrolling list of mood ratings and offers a menu action that
 * opens the graph screen. onCreate loads every record from DataAccessObject into moodListdata, and
 * onCreateView, which runs after it, wraps that same list in a RecyclerMoodAdapter on the recycler
 * view with a linear layout manager. The layout type is saved in onSaveInstanceState and read back
 * in onCreateView.
 */
package ua.priderio.sancho96.myday;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.ArrayList;

public class MoodFragment extends Fragment {

    protected RecyclerView moodRecyclerView;
    protected RecyclerView.LayoutManager moodLayoutManager;
    /**
     * Static, so it holds the adapter built by the most recent onCreateView of any instance of
     * this fragment.
     */
    protected static RecyclerMoodAdapter moodAdapter;
    protected LayoutManagerType moodCurrentLayoutManagerType;

    /**
     * Filled once per fragment instance in onCreate; the adapter keeps a reference to this same
     * list.
     */
    private ArrayList<Mydata> moodListdata = new ArrayList<Mydata>();

    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }

    private ImageButton mButton;
    private DataAccessObject daOdb;
    private Context context;

    private static final String KEY_LAYOUT_MANAGER = "layoutManager";

    private static final String TAG = "RecyclerViewFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDB();
    }

    private void initDB() {
        daOdb = new DataAccessObject(getActivity());
        // Runs in onCreate, before onCreateView, so the list is already filled when the adapter is
        // built; an empty result leaves an empty list.
        for (Mydata mi : daOdb.getData()) {
            moodListdata.add(mi);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mood_fragment, container, false);
        context = rootView.getContext();
        moodRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_mood_view);

        moodLayoutManager = new LinearLayoutManager(getActivity());
        moodCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;

        if (savedInstanceState != null) {

            // Restores the type stored under KEY_LAYOUT_MANAGER by onSaveInstanceState.
            moodCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState.getSerializable(KEY_LAYOUT_MANAGER);
        }


        setRecyclerViewLayoutManager(moodCurrentLayoutManagerType);


        moodAdapter = new RecyclerMoodAdapter(moodListdata);
        moodAdapter.setData(moodListdata);
        moodRecyclerView.setAdapter(moodAdapter);

        setHasOptionsMenu(true);



        return rootView;

    }

    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {


        int scrollPosition = 0;

        // On the first call no manager is attached yet, so the scroll position stays 0; later
        // calls read the first fully visible row, casting to LinearLayoutManager, and scroll back
        // to it after the swap.
        if (moodRecyclerView.getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) moodRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

        }

        moodRecyclerView.setLayoutManager(moodLayoutManager);




        moodRecyclerView.scrollToPosition(scrollPosition);


    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, moodCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        inflater.inflate(R.menu.menu_graph, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.action_graph) {
            // Uses the context captured in onCreateView; the result of super is returned whichever
            // item was picked.
            startActivity(new Intent(context, GraphActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
