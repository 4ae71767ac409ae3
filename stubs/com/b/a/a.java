package com.b.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics agent (named as the application calls it), which is not served
 * here. It sends nothing: starting it only logs, under the tag "Analytics", when logging is on.
 */
public class a {
    private a() {
    }

    public static class a_2 {
        private boolean logEnabled;

        public a_2 a(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public void a(Context context, String apiKey) {
            if (logEnabled) {
                Log.i("Analytics", "started for " + context.getPackageName());
            }
        }
    }
}
