/*
 * Shows one diary entry. onCreate rebuilds a Mydata from the JSON string passed under the intent
 * extra "DATA" with Gson, fills the date and text views, and has Picasso load the image file at
 * the entry's path, resized to fit its view.
 */
package ua.priderio.sancho96.myday;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ActivityView extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        Mydata data = new Gson().fromJson(getIntent().getStringExtra("DATA"), Mydata.class);
        ((TextView) findViewById(R.id.view_date)).setText(data.toStringdate());
        ((TextView) findViewById(R.id.view_text)).setText(data.getDiarytext());
        Picasso.with(this).load(new File(data.getPath())).fit().into((ImageView) findViewById(R.id.view_image));
    }
}
