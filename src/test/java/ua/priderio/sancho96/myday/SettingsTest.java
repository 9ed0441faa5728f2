/*
 * Checks the settings screen. Changing the password goes through a login dialog and then a
 * new-password dialog, and the saved value later opens protected entries; a wrong password or a
 * cancel leaves it unchanged, and the about entry shows app info. click reaches SettingsActivity
 * from the main menu and keeps it in the static settings field, which savedPassword reads, so
 * click must run first.
 */
package ua.priderio.sancho96.myday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends MyDayTest {

    /**
     * Holds the last SettingsActivity opened by click.
     */
    static SettingsActivity settings;

    // Opens Settings from the main screen's menu and clicks the preference with that key.
    static Dialog click(String key) {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Preference preference = ((PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content)).findPreference(key);
        // Calls the preference's click listener directly rather than clicking a list item, then
        // returns whatever dialog that showed.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        return ShadowDialog.getLatestDialog();
    }

    static Dialog login(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.editPassword)).setText(password);
        dialog.findViewById(R.id.btnLogin).performClick();
        // Returns the newest dialog: the same one when login fails, and the new-password dialog
        // when it succeeds.
        return ShadowDialog.getLatestDialog();
    }

    static String savedPassword() {
        return PreferenceManager.getDefaultSharedPreferences(settings).getString("prefUserPassword", "");
    }

    @Test
    public void newPasswordIsSavedAndOpensProtectedEntries() {
        // With no password stored yet, an empty login passes.
        Dialog newPassword = login(click("prefUserPassword"), "");
        ((EditText) newPassword.findViewById(R.id.editPass)).setText("sun");
        newPassword.findViewById(R.id.btnSave).performClick();
        assertEquals("sun", savedPassword());
        assertEquals(settings.getString(R.string.settings_save_pass), ShadowToast.getTextOfLatestToast());
        // SettingsActivity must handle Home and return true.
        assertTrue(shadowOf(settings).clickMenuItem(android.R.id.home));

        addEntry("secret day", "no picture", 1L, "yes", 3f);
        MainActivity main = startMain();
        row(main, R.id.my_recycler_view, 0).performClick();
        login(ShadowDialog.getLatestDialog(), "sun");
        assertEquals(ActivityView.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOrCancelChangesNothing() {
        Dialog password = click("prefUserPassword");
        // A wrong password leaves the login dialog as the latest one, so the very same object
        // comes back.
        assertTrue(login(password, "guess") == password);
        assertEquals(settings.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());

        Dialog newPassword = login(password, "");
        ((EditText) newPassword.findViewById(R.id.editPass)).setText("sun");
        newPassword.findViewById(R.id.btnCancel).performClick();
        assertFalse(newPassword.isShowing());
        // Cancel closes the dialog without storing "sun", so the default empty string is read
        // back.
        assertEquals("", savedPassword());
    }

    @Test
    public void aboutShowsTheAppInfo() {
        assertTrue(text(click("prefAbout").getWindow().getDecorView(), R.id.info_textView).startsWith("App name: My day"));
    }
}
