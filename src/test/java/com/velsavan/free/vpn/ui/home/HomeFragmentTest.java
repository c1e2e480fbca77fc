/*
 * Drives the home screen through MainActivity. It covers connecting and disconnecting, a failed
 * connection, a theme kept across a restart, the share, rate and about intents, and the buy and
 * no-ads entries. connectIcon identifies the shown drawable by the resource id Robolectric records
 * it was created from.
 */
package com.velsavan.free.vpn.ui.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anchorfree.sdk.UnifiedSDK;
import com.orhanobut.hawk.Hawk;
import com.velsavan.free.vpn.AppTest;
import com.velsavan.free.vpn.Helpers.ROS;
import com.velsavan.free.vpn.R;
import com.velsavan.free.vpn.ui.QuestionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    private String stateText() {
        return ((TextView) activity.findViewById(R.id.txtConnectInfo)).getText().toString();
    }

    private int connectIcon() {
        return shadowOf(((ImageView) activity.findViewById(R.id.imgConnect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void connectsAndDisconnects() {
        // fr is in AppTest's server list, so the connection succeeds and the SDK reports fr as
        // connected; stopping clears that code.
        Hawk.put("SELECTED_COUNTRY", "fr");
        start();
        tap(R.id.imgConnect);
        assertEquals("Connected", stateText());
        assertTrue(ROS.vpnOpened);
        assertEquals(R.drawable.ic_on_vpn_light, connectIcon());
        assertEquals("fr", UnifiedSDK.getInstance().getConnectedCountry());

        tap(R.id.imgConnect);
        assertEquals("Disconnected", stateText());
        assertFalse(ROS.vpnOpened);
        assertEquals(R.drawable.ic_off_vpn_light, connectIcon());
        assertEquals("", UnifiedSDK.getInstance().getConnectedCountry());
    }

    @Test
    public void aCountryWithNoServerStaysDisconnected() {
        // jp is not among the five codes, so startVpn fails, the failure text is shown and the
        // shared flag stays false.
        Hawk.put("SELECTED_COUNTRY", "jp");
        start();
        tap(R.id.imgConnect);
        assertEquals("Connection failed", stateText());
        assertFalse(ROS.vpnOpened);
        assertEquals(R.drawable.ic_off_vpn_light, connectIcon());
    }

    @Test
    public void theThemeIsKeptAndTheIconFollowsTheConnection() {
        Hawk.put("SELECTED_COUNTRY", "de");
        start();
        // The icon depends on both theme and connection: the light theme shows the light off icon,
        // and after connecting, switching to dark shows the dark on icon.
        tap(R.id.txtLightTheme);
        assertEquals(R.drawable.ic_off_vpn_light, connectIcon());
        tap(R.id.imgConnect);
        tap(R.id.txtDarkTheme);
        assertEquals(R.drawable.ic_on_vpn_dark, connectIcon());
        assertTrue(Hawk.get("DARK_MODE", false));

        // Resetting the static flag before the second start shows that MainActivity.onCreate reads
        // the saved theme back from Hawk; the new layout's background then uses the dark colour.
        ROS.darkMode = false;
        start();
        assertTrue(ROS.darkMode);
        int background = ((ColorDrawable) activity.findViewById(R.id.mainLayout).getBackground()).getColor();
        assertEquals(activity.getColor(R.color.blue_background_dark), background);
    }

    @Test
    public void shareRateAndAboutStartTheirIntents() {
        start();
        tap(R.id.txtShareApp);
        // Robolectric records started intents without running them; the share intent is a chooser
        // that carries the send intent under EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        tap(R.id.txtRateUs);
        // Without activity checking every intent is accepted, so the market link is the one
        // recorded.
        assertEquals("market://details?id=com.velsavan.free.vpn", shadowOf(activity).getNextStartedActivity().getDataString());

        tap(R.id.txtAboutUs);
        assertEquals(QuestionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateUsOpensTheWebPageWithoutAStoreApp() {
        start();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.velsavan.free.vpn"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves. Only the web link has a resolver, so the market attempt fails and
        // rateUs falls back to the web link.
        shadowOf(activity.getApplication()).checkActivities(true);

        tap(R.id.txtRateUs);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void premiumAndNoAdsOpenTheBuyScreen() {
        start();
        tap(R.id.tvPremium);
        assertEquals(R.id.navigation_buy, destination());
        // Going back returns to home, so the second tap starts from there.
        activity.onBackPressed();
        idle();
        tap(R.id.tvNoAds);
        assertEquals(R.id.navigation_buy, destination());
    }

    @Test
    public void noAdsIsHiddenOnceAdsAreOff() {
        // Storing false before start makes home remove the no-ads entry from the layout (GONE),
        // not merely hide it.
        Hawk.put("IS_AD_ACTIVE", false);
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoAds).getVisibility());
    }
}
