/*
 * Robolectric tests that start AspiringLauncherActivity and check what it shows and starts: the
 * tutorial pager and its indicators, the ad banner's lifecycle calls, the prompt chosen by the run
 * counter in default shared preferences, the intents behind each prompt and settings row, and the
 * reminder alarm set on first start. launchAsRun writes the counter, starts a fresh activity and
 * keeps it in the launcher field. click reads started activities from that field, so it only works
 * on a dialog taken from the latest launchAsRun. Button taps reach their listeners only after the
 * main looper is idled.
 */
package aspiring.pip.photo.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import aspiring.pip.photo.editor.customviews.CirclePageIndicator;
import aspiring.pip.photo.editor.utils.AspiringAlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Replaced on every launchAsRun; click asks this activity for the intent a button started.
     */
    private AspiringLauncherActivity launcher;

    /** Starts the launcher as its run-th start and returns the prompt it shows, or null. */
    private AlertDialog launchAsRun(int run) {
        preferences.edit().putInt("appRunCounter", run - 1).commit();
        // Clears the dialog recorded by the previous launch, so getLatestDialog cannot return a
        // prompt left over from an earlier run.
        ShadowDialog.reset();
        launcher = Robolectric.buildActivity(AspiringLauncherActivity.class).setup().get();
        assertEquals(run, preferences.getInt("appRunCounter", 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was created but is not showing also counts as no prompt; for run 1 this
        // gives null.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a dialog button; the dialog hands the tap to its listener through the main looper. */
    private Intent click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // tap started, and gives null when the button only closes the dialog.
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static boolean isFilled(ShadowCanvas canvas, int dot) {
        // The indicator draws one circle per page in page order; the test treats the filled circle
        // as the current page and stroked ones as the others.
        return canvas.getDrawnCircle(dot).paint.getStyle() == Paint.Style.FILL;
    }

    @Test
    public void tutorialPagerShowsTwoImagesAndIndicatorsFollowThePage() {
        AspiringLauncherActivity launcher = Robolectric.buildActivity(AspiringLauncherActivity.class).setup().get();
        ViewPager pager = (ViewPager) launcher.findViewById(R.id.viewPager);
        // The pager's height is fixed to the height of the first tutorial bitmap rather than
        // wrapping its children.
        int img1Height = ((BitmapDrawable) launcher.getResources().getDrawable(R.drawable.img_1)).getBitmap().getHeight();
        assertEquals(img1Height, pager.getLayoutParams().height);
        assertEquals(R.drawable.img_1, shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.img_2, shadowOf(((ImageView) pager.getChildAt(1)).getDrawable()).getCreatedFromResId());

        CirclePageIndicator dots = (CirclePageIndicator) launcher.findViewById(R.id.activity_tutorial_indicator);
        Canvas canvas = new Canvas();
        dots.draw(canvas);
        // Two circles, one for each of the two tutorial pages.
        assertEquals(2, shadowOf(canvas).getCirclePaintHistoryCount());
        assertTrue(isFilled(shadowOf(canvas), 0));
        assertFalse(isFilled(shadowOf(canvas), 1));

        ViewGroup arrows = (ViewGroup) launcher.findViewById(R.id.viewPagerArrowIndicator);
        View previous = arrows.getChildAt(0);
        View next = arrows.getChildAt(1);
        assertEquals(View.INVISIBLE, previous.getVisibility());
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, previous.getVisibility());
        assertEquals(View.INVISIBLE, next.getVisibility());
        // A new canvas is used because the shadow canvas keeps every circle drawn on it, and the
        // indices would otherwise still point at the first drawing.
        canvas = new Canvas();
        dots.draw(canvas);
        assertFalse(isFilled(shadowOf(canvas), 0));
        assertTrue(isFilled(shadowOf(canvas), 1));
        previous.performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void adBannerIsRequestedAndFollowsTheActivityLifecycle() {
        // stop() is part of the chain, but the expected list shows it adds no banner call; create
        // loads the ad and resume, pause and destroy each log once, in that order.
        Robolectric.buildActivity(AspiringLauncherActivity.class).setup().pause().stop().destroy();
        assertFalse(ShadowLog.getLogsForTag("MobileAds").isEmpty());
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView")) calls.add(item.msg);
        assertEquals(java.util.Arrays.asList("loadAd", "resume", "pause", "destroy"), calls);
    }

    @Test
    public void runCountChoosesThePrompt() {
        String appName = app.getString(R.string.app_name);
        // Run 1 shows no prompt; runs 3 and 4 show the rating and the more-apps prompt.
        assertNull(launchAsRun(1));
        AlertDialog rating = launchAsRun(3);
        assertTrue(message(rating).contains("please take a moment to rate it"));
        assertEquals(appName, ((TextView) rating.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(message(launchAsRun(4)).startsWith("I'm sure, you would love these free apps"));
        assertTrue(message(launchAsRun(12)).contains("rate it"));
        preferences.edit().putBoolean("rated", true).commit();
        assertTrue(message(launchAsRun(12)).startsWith("I'm sure"));
    }

    @Test
    public void ratingPromptButtons() {
        AlertDialog rating = launchAsRun(3);
        assertEquals("Later", rating.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // "Later" only dismisses; nothing in shared preferences is changed for this check.
        click(rating, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(rating.isShowing());

        // The neutral button wraps an email intent in a chooser, so the address and subject are
        // read from EXTRA_INTENT.
        Intent chooser = click(launchAsRun(3), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{app.getString(R.string.email_id)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback for " + app.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent store = click(launchAsRun(6), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=aspiring.pip.photo.editor", store.getDataString());
        // After the store button on run 6, run 9 gets no prompt, though it would otherwise get the
        // rating prompt.
        assertNull("a user who rated is not asked again", launchAsRun(9));
    }

    @Test
    public void moreAppsPromptButtons() {
        Intent more = click(launchAsRun(4), DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.moreapp_bitly), more.getDataString());
        AlertDialog notNow = launchAsRun(8);
        click(notNow, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(notNow.isShowing());
        click(launchAsRun(16), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(preferences.getBoolean("never", false));
        assertNull("a user who chose never is not asked again", launchAsRun(20));
    }

    @Test
    public void firstStartSetsTheReminderWhichPostsANotificationOpeningTheLauncher() {
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        // This is the first start in this test, so it is the start that schedules the reminder.
        Robolectric.buildActivity(AspiringLauncherActivity.class).setup();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // A repeating alarm every three days.
        assertEquals(3 * AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        // The first trigger is today at 21:05 by the local clock, and the asserts require today
        // even when that time has already passed.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));

        alarms.fireAlarm(alarm);
        // Firing only broadcasts to the receiver; idling the main looper lets it post the
        // notification.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(notifications).getNotification(AspiringAlarmReceiver.NOTIFICATION_ID);
        assertEquals(app.getString(R.string.app_name), reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(AspiringLauncherActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        // Cancelling empties the shadow's list, so the check below sees only what the second start
        // schedules.
        alarmManager.cancel(alarm.operation);
        Robolectric.buildActivity(AspiringLauncherActivity.class).setup();
        assertTrue("a later start sets no alarm", alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void settingsButtonOpensSettingsWhoseRowsStartTheirIntents() {
        AspiringLauncherActivity launcher = Robolectric.buildActivity(AspiringLauncherActivity.class).setup().get();
        launcher.findViewById(R.id.settingBtn).performClick();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals(NewYearSettingActivity.class.getName(), open.getComponent().getClassName());

        NewYearSettingActivity settings = Robolectric.buildActivity(NewYearSettingActivity.class, open).setup().get();
        // The settings screen's list is the first child of the content root.
        ListView rows = (ListView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, rows.getCount());
        // Rows 0, 1 and 2 open the store page, the feedback email chooser and the more-apps link,
        // in that order.
        rows.performItemClick(null, 0, 0);
        assertEquals("market://details?id=aspiring.pip.photo.editor", shadowOf(settings).getNextStartedActivity().getDataString());
        rows.performItemClick(null, 1, 1);
        Intent email = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{app.getString(R.string.email_id)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        rows.performItemClick(null, 2, 2);
        assertEquals(app.getString(R.string.moreapp_bitly), shadowOf(settings).getNextStartedActivity().getDataString());
        // Back finishes the settings activity rather than starting another screen.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
