/*
 * Static flags and a figures object that the screens read and write, plus helpers that log under
 * the tag ROS and start share and store intents from a given Activity. Because the fields are
 * static, they live as long as the process, and every screen and test sees the same value.
 */
package com.velsavan.free.vpn.Helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.velsavan.free.vpn.Model.SpeedtestModel;
import com.velsavan.free.vpn.R;

/**
 * State shared by the screens, and the small actions they share.
 */
public class ROS {
    private static final String TAG = "ROS";
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    public static boolean vpnOpened, darkMode;
    // Nothing measures the figures yet, so they stay at zero.
    public static SpeedtestModel currentSpeedtest = new SpeedtestModel();

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + activity.getPackageName());
        // The started intent is the chooser, which carries the send intent inside it, so the user
        // picks the sharing app each time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app)));
    }

    /**
     * Opens the store app on this app's page, or the store's web page where no store app is
     * installed.
     */
    public static void rateUs(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + activity.getPackageName())));
        }
    }
}
