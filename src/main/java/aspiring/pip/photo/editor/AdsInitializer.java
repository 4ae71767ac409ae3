/*
 * Initialises the MobileAds SDK, always passing the application context of whatever context the
 * caller gives.
 */
package aspiring.pip.photo.editor;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK before a screen loads its banner.
 */
public final class AdsInitializer {

    private AdsInitializer() {
    }

    public static void initialize(Context context) {
        MobileAds.initialize(context.getApplicationContext());
    }
}
