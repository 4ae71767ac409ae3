/*
 * Shows the start screen: a banner ad, a two-page tutorial pager with circle and arrow indicators,
 * and a settings button. Each launch increments a run counter in the default SharedPreferences,
 * and checkRatingPrompt uses that count to choose between a rating dialog and a more-apps dialog.
 * The flags rated and never, written by those dialogs' buttons, turn each prompt off for good. On
 * a launch that finds alarmset unset, a repeating alarm is registered for AspiringAlarmReceiver.
 * The ad view is paused, resumed and destroyed along with the activity.
 */
package aspiring.pip.photo.editor;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import aspiring.pip.photo.editor.fragments.TutorialPageOneFragment;
import aspiring.pip.photo.editor.fragments.TutorialPageTwoFragment;
import aspiring.pip.photo.editor.customviews.CirclePageIndicator;
import aspiring.pip.photo.editor.customviews.ViewPagerArrowIndicator;
import aspiring.pip.photo.editor.utils.AspiringAlarmReceiver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class AspiringLauncherActivity extends AppCompatActivity {

    String pendingMessage = null;
    private AdView adView;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        // incrementRunCounter must run before checkRatingPrompt. It assigns the preferences field
        // that checkRatingPrompt reads, and it writes the count for this launch, so the check sees
        // the updated number.
        setupAds();
        incrementRunCounter();
        checkRatingPrompt();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isAlarmSet = preferences.getBoolean("alarmset", false);
        // The flag is committed before the alarm is scheduled, so later launches skip this block
        // and the alarm is registered only once while the stored flag remains.
        if (!isAlarmSet) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("alarmset", true);
            editor.commit();
            scheduleAlarm();
        }
        setupTutorialPager();

        ImageView settingBtn = (ImageView) findViewById(R.id.settingBtn);
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent showSetting = new Intent(AspiringLauncherActivity.this, NewYearSettingActivity.class);
                startActivity(showSetting);
            }
        });
    }

    private void setupTutorialPager() {
        ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
        CirclePageIndicator circleIndicator = (CirclePageIndicator) findViewById(R.id.activity_tutorial_indicator);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pager.getLayoutParams();
        // Sets the pager's height to the pixel height of the img_1 bitmap. The casts need the
        // pager's layout params to be LinearLayout params and img_1 to load as a BitmapDrawable;
        // otherwise they throw ClassCastException.
        layoutParams.height = ((BitmapDrawable) getResources().getDrawable(R.drawable.img_1)).getBitmap().getHeight();
        pager.setLayoutParams(layoutParams);
        ViewPagerArrowIndicator arrowIndicator = (ViewPagerArrowIndicator) findViewById(R.id.viewPagerArrowIndicator);
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        arrowIndicator.bind(pager);
        circleIndicator.setViewPager(pager);
    }

    private void scheduleAlarm() {
        Intent intent = new Intent(AspiringLauncherActivity.this, AspiringAlarmReceiver.class);
        final PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager alarm = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Only the hour and minute change, so the date and the current seconds and milliseconds
        // are kept. Launched at 10:30:12, the first trigger is 21:05:12 that day; launched at
        // 22:00, 21:05 has already passed and the alarm is delivered right away.
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 5);
        // RTC_WAKEUP can wake the device. The repeat interval is three times INTERVAL_DAY, and
        // because the alarm is inexact the system may shift delivery to batch it with other
        // alarms.
        alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 3, pIntent);
    }

    private void incrementRunCounter() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The counter defaults to 0 when absent, so the first launch stores 1. checkRatingPrompt
        // then sees 1, which triggers neither dialog.
        int appRunCounter = preferences.getInt("appRunCounter",
                0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("appRunCounter", appRunCounter + 1);
        editor.commit();
    }

    private void checkRatingPrompt() {
        // Reads the count that incrementRunCounter has already written for this launch.
        int appRunCounter = preferences.getInt("appRunCounter",
                0);
        // The rating prompt takes priority. For example, run 12 shows it if rated is unset and
        // otherwise falls through to the more-apps dialog. Runs 4, 8 and 16 show more apps unless
        // never is set, while runs 3, 6 and 9 show only the rating prompt.
        if (appRunCounter % 3 == 0 && !preferences.getBoolean("rated", false)) {
            showRateDialog();
        } else if (appRunCounter % 4 == 0 && !preferences.getBoolean("never", false)) {
            showMoreAppsDialog();
        }
    }

    private void setupAds() {
        AdsInitializer.initialize(this);
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        // Pausing the ad before the activity and destroying it before super releases the banner's
        // work along with the screen.
        if (adView != null) adView.pause();
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    private void showRateDialog() {
        try {
            // The dialog can't be cancelled, so the user must pick a button. Only Love it! sets
            // rated, so after Later or Needs Work the dialog returns on the next launch whose
            // count is a multiple of 3.
            AlertDialog.Builder bld = new AlertDialog.Builder(
                    this, R.style.AppCompatAlertDialogStyle);
            bld.setIcon(R.drawable.icon);
            bld.setTitle(getResources().getString(R.string.app_name));
            bld.setMessage("We are constantly working to improve this app for you. \nIf you enjoy using "
                    + getString(R.string.app_name) + ", please take a moment to rate it. Thank You!").setCancelable(false)
                    .setNegativeButton("Later",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                    .setNeutralButton("Needs Work",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent emailIntent = new Intent(
                                            Intent.ACTION_SEND);
                                    // The message/rfc822 type limits the chooser to email apps,
                                    // and the recipient comes from the email_id string resource.
                                    emailIntent.setType("message/rfc822");
                                    emailIntent
                                            .putExtra(
                                                    Intent.EXTRA_EMAIL,
                                                    new String[]{getString(R.string.email_id)});
                                    emailIntent
                                            .putExtra(
                                                    Intent.EXTRA_SUBJECT,
                                                    "Feedback for "
                                                            + AspiringLauncherActivity.this
                                                            .getResources()
                                                            .getString(
                                                                    R.string.app_name));

                                    startActivity(Intent
                                            .createChooser(
                                                    emailIntent,
                                                    "Choose"));
                                    dialog.cancel();

                                }
                            })
                    .setPositiveButton("Love it!",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Stores rated, which checkRatingPrompt reads, then opens the
                                    // store page for this package through a market URI.
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean("rated",
                                            true);
                                    editor.commit();
                                    startActivity(new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id="
                                                    + getPackageName())));

                                    dialog.cancel();
                                }
                            });
            // An exception while building or showing the dialog is caught and dropped, so the
            // launch goes on with no prompt.
            bld.create().show();
        } catch (Exception e) {
        }

    }

    @SuppressLint("NewApi")
    private void showMoreAppsDialog() {
        AlertDialog.Builder alertDialog;
        // From Honeycomb on, the builder uses the app's dialog style; older versions use the
        // default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            alertDialog = new AlertDialog.Builder(
                    this, R.style.AppCompatAlertDialogStyle);
        } else {
            alertDialog = new AlertDialog.Builder(
                    this);
        }
        alertDialog.setMessage("I'm sure, you would love these free apps, Give it a try!");
        alertDialog.setPositiveButton("Let's Try",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.moreapp_bitly))));
                    }
                });
        // Not Now only closes the dialog and saves nothing, so the dialog comes back on the next
        // launch that qualifies.
        alertDialog.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setNeutralButton("Never",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Sets the never flag, which stops checkRatingPrompt showing this dialog.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("never", true);
                        editor.commit();
                    }
                });

        alertDialog.create().show();
    }

    /**
     * A fixed two-page adapter: position 0 gives the first tutorial page and any other position
     * gives the second, while getCount limits the pager to positions 0 and 1.
     */
    public class TutorialPagerAdapter extends FragmentPagerAdapter {
        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new TutorialPageOneFragment() : new
                    TutorialPageTwoFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
