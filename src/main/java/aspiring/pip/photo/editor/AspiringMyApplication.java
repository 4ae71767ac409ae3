/*
 * Runs once when the app process starts, before any activity. It sets up the process-wide
 * ImageLoader singleton, which must happen before any screen loads images through it, and it
 * starts Flurry analytics with logging off, using the key from flurry_api_key.
 */
package aspiring.pip.photo.editor;

import android.app.Application;
import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AspiringMyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoader(getApplicationContext());
        new FlurryAgent.Builder().withLogEnabled(false).build(this, getResources()
                .getString(R.string.flurry_api_key));
    }

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }
}
