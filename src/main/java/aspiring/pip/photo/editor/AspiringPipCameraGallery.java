/*
 * Shows the images saved in the app's folder on external storage as a grid and shares the one the
 * user taps. onCreate sets up the toolbar and a banner ad, and then loadImages fills imagePaths
 * from the folder listing. The grid adapter and the click handler both index that array by grid
 * position. A tap sends the file through a chooser with a prefilled subject and message.
 */
package aspiring.pip.photo.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import aspiring.pip.photo.editor.adapters.FileImageAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class AspiringPipCameraGallery extends AppCompatActivity {
    private String[] imagePaths;
    private String[] imageNames;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pip_camera_gallery);
        setupToolbar();
        loadAd();
        GridView imagegrid = (GridView) findViewById(R.id.gridview);
        // Must run before the adapter is built, because the adapter receives imagePaths.
        // imagePaths stays null when storage is not mounted or the folder is empty.
        loadImages();
        imagegrid.setAdapter(new FileImageAdapter(this, imagePaths));
        imagegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                shareImage(position);
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void shareImage(int position) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("*/*");
        // The grid position matches an index in imagePaths because the adapter was built from the
        // same array. The file goes out as a file Uri with a wildcard type, so any app that
        // accepts a stream can appear in the chooser.
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePaths[position])));
        String shareMessage = "\n\nHey there, I made this wonderful image using " + getString
                (getApplicationInfo().labelRes) + " on Android. You can download it here :" +
                "http://links.example/app";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Awesome SampleImage created using " +
                getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(sendIntent, "Choose"));
    }

    private void loadAd() {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Every menu item closes this screen, including the home arrow that setupToolbar enables.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    private void loadImages() {
        File indir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);   //check sdcard
        if (!sdCardExist) {
            Toast.makeText(AspiringPipCameraGallery.this, "Error! No SDCARD Found!",
                    Toast.LENGTH_LONG).show();
        } else {
            // The folder sits directly under the external storage root and takes its name from
            // app_name. mkdirs creates it when missing, so the directory check below passes on a
            // first visit.
            String sdroot = Environment.getExternalStorageDirectory() + File.separator +
                    getResources().getString(R.string.app_name);   //get path
            indir = new File(sdroot);
            indir.mkdirs();
        }
        if (indir != null && indir.isDirectory()) {
            // Every entry in the folder is listed with no file-type filter, and paths and names
            // keep the order of the listing.
            File[] files = indir.listFiles();
            if (files.length > 0) {
                imagePaths = new String[files.length];
                imageNames = new String[files.length];
                for (int i = 0; i < files.length; i++) {
                    imagePaths[i] = files[i].getAbsolutePath();
                    imageNames[i] = files[i].getName();
                }
            } else {
                // With an empty folder the arrays stay null, and this toast is the only
                // explanation for the empty grid.
                Toast.makeText(this, "plz save image", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
