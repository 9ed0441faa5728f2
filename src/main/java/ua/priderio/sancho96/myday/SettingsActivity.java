/*
 * Shows the app settings screen: the activity puts a SettingsFragment built from the settings XML
 * into its content area. Tapping the password preference asks for the current password and, if it
 * matches the stored value, opens a second dialog where a new one is typed and saved under the
 * same preference key. Tapping the about preference shows a dialog with fixed app information.
 */
package ua.priderio.sancho96.myday;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class SettingsActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // PreferenceFragment is a framework fragment, so it goes through getFragmentManager, not
        // the support manager; replace swaps out whatever already sits in the content view.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }


    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(final Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            final Context context = getActivity();
            addPreferencesFromResource(R.xml.settings);
            Preference password = findPreference("prefUserPassword");
            password.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // A fresh dialog per tap; its button listener reads the stored password at
                    // press time, so a value saved meanwhile is seen.
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.password_dialogview);
                    dialog.setTitle(R.string.dialog_enter_password);
                    Button btnPassword = (Button) dialog.findViewById(R.id.btnLogin);
                    final EditText passEdit = (EditText) dialog.findViewById(R.id.editPassword);
                    btnPassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                            // The stored password defaults to an empty string, so before any has
                            // been saved an empty entry passes the check.
                            String password = sp.getString("prefUserPassword", "");
                            final String logpass = String.valueOf(passEdit.getText());
                            if (password.equals(logpass)) {
                                // Closes the check dialog before opening the new-password dialog,
                                // so only one is on screen.
                                dialog.cancel();
                                final Dialog dialog1 = new Dialog(context);
                                dialog1.setContentView(R.layout.newpassword_dialogbox);
                                dialog1.setTitle(R.string.settings_new_pass);

                                Button btnSave = (Button) dialog1.findViewById(R.id.btnSave);
                                Button btnCancel = (Button) dialog1.findViewById(R.id.btnCancel);
                                final EditText editPass = (EditText) dialog1.findViewById(R.id.editPass);

                                btnSave.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(context);
                                        SharedPreferences.Editor editor = sp1.edit();
                                        // Saves whatever was typed, an empty string included;
                                        // commit writes synchronously before the dialog closes and
                                        // the toast confirms.
                                        editor.putString("prefUserPassword",editPass.getText().toString());
                                        editor.commit();
                                        dialog1.cancel();
                                        Toast.makeText(context, R.string.settings_save_pass, Toast.LENGTH_SHORT).show();
                                    }
                                });

                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.cancel();
                                    }
                                });

                                dialog1.show();
                            } else {
                                // On a mismatch the dialog stays open so the user can try again.
                                Toast.makeText(context, R.string.wrong_password, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    dialog.show();
                    // Returning false reports the click as not handled, so the preference's own
                    // click handling still runs.
                    return false;
                }
            });

            Preference about = findPreference("prefAbout");
            about.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Built anew on each tap; the text shown is fixed in the code below.
                    final Dialog dialog3 = new Dialog(context);
                    dialog3.setContentView(R.layout.info_dialogbox);
                    dialog3.setTitle("Info");

                    TextView text = (TextView) dialog3.findViewById(R.id.info_textView);
                    text.setText("App name: My day\nVersion: 1.2\nDefault password: no password\nEmail: developer@mail.example\n");

                    dialog3.show();
                    return false;
                }
            });



        }
    }

}
