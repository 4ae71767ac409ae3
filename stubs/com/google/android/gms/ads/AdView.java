/*
 * The banner here extends TextView, where the SDK's AdView is a ViewGroup, so the placeholder text
 * can be shown directly.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's banner view. It fetches nothing: a
 * loaded request shows a plain "Ad" placeholder, and each call is logged under the tag "AdView".
 */
public class AdView extends TextView {
    private static final String TAG = "AdView";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd");
        setText("Ad");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
