/*
 * Settings screen built in code, not from a layout: a ListView of three string rows whose taps
 * rowIntent turns into intents, which are started at once.
 */
package aspiring.pip.photo.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Settings screen opened from the launcher: rows to rate the app, send feedback and see more
 * apps. Back closes it.
 */
public class NewYearSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView rows = new ListView(this);
        // The row order here must match the positions rowIntent checks: 0 rate, 1 feedback, 2 more
        // apps.
        rows.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                new String[]{getString(R.string.rate_app), getString(R.string.feedback),
                        getString(R.string.more_apps)}));
        rows.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(rowIntent(position));
            }
        });
        setContentView(rows);
    }

    /**
     * Maps a row position to an intent: 0 opens the store details page for this package, 1 an
     * email chooser, and any other position falls through to the more-apps link.
     */
    private Intent rowIntent(int position) {
        if (position == 0) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        } else if (position == 1) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The mail MIME type makes the send intent go to apps that handle email.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_id)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + getString(R.string.app_name));
            return Intent.createChooser(emailIntent, "Choose");
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.moreapp_bitly)));
    }
}
