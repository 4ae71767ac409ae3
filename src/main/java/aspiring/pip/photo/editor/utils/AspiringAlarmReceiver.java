/*
 * On each broadcast, builds a notification whose tap fires a PendingIntent to the launcher
 * activity, and posts it under a fixed id.
 */
package aspiring.pip.photo.editor.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import aspiring.pip.photo.editor.AspiringLauncherActivity;
import aspiring.pip.photo.editor.R;

/**
 * Receives the launcher's repeating alarm and posts a reminder whose tap opens the launcher.
 */
public class AspiringAlarmReceiver extends BroadcastReceiver {
    /**
     * One fixed id, so each new reminder replaces the one still shown instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent open = new Intent(context, AspiringLauncherActivity.class);
        // A receiver has no activity task, so starting an activity from its context needs this
        // flag.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent tap = PendingIntent.getActivity(context, 0, open, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder))
                .setContentIntent(tap)
                .setAutoCancel(true);
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
