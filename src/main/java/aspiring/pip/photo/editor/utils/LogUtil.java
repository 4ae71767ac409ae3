/*
 * Sends every message at debug level under the fixed tag, through one static call.
 */
package aspiring.pip.photo.editor.utils;

import android.util.Log;

/**
 * Writes the app's debug messages to Logcat under one tag.
 */
public final class LogUtil {
    public static final String TAG = "PhotoEditor";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
