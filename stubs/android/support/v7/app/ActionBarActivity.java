/*
 * Stand-in for the support library's ActionBarActivity, which no reachable registry serves:
 * a support-v4 FragmentActivity whose support action bar is the platform's own.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {

    public ActionBar getSupportActionBar() {
        // Returns the platform ActionBar, unlike the support library, which returns its own
        // ActionBar type.
        return getActionBar();
    }
}
