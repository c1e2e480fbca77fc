/*
 * Checks the buy screen and the subscription check through the BillingProcessor library under
 * Robolectric. Outcomes are read from log lines recorded by ShadowLog, including those under the
 * ROS tag, and from Hawk. Each test shows that an unpaid request, an empty ownership list or an
 * answer whose signature does not verify leaves premium unset.
 */
package com.velsavan.free.vpn.ui.buy;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;
import com.velsavan.free.vpn.AppTest;
import com.velsavan.free.vpn.Helpers.SubsCheckHelper;
import com.velsavan.free.vpn.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BuyFragmentTest extends AppTest {

    /**
     * Collects the message text of every entry logged under the tag, in logging order, so tests
     * can check either the first entry or mere presence.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    private Fragment openBuyScreen() {
        start();
        tap(R.id.tvPremium);
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aButtonAsksForItsProductAndGrantsNothingUnpaid() {
        openBuyScreen();
        tap(R.id.btnBuy1);
        // The first entry under _BILLING must be the product id behind the first buy button.
        assertEquals("premium_3_months", logs("_BILLING").get(0));
        assertTrue(logs("ROS").contains("purchase : false"));
        assertFalse(Hawk.contains("IS_PREMIUM_ACTIVE"));
    }

    @Test
    public void aCheckWithNothingOwnedKeepsAdsAndNoPremium() {
        start();
        // Running each task at once on the calling thread makes the processor's background
        // initialisation finish by the idle below, so onBillingInitialized has written both flags
        // before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new SubsCheckHelper().CheckProducts(activity);
        idle();
        assertEquals(false, Hawk.get("IS_PREMIUM_ACTIVE"));
        assertEquals(true, Hawk.get("IS_AD_ACTIVE"));
    }

    @Test
    public void aPurchaseWithAForgedSignatureIsRefused() {
        Fragment buy = openBuyScreen();
        Intent answer = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"premium_3_months\",\"developerPayload\":\"\",\"purchaseToken\":\"t\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "Zm9yZ2Vk");
        // The answer carries a success response code and purchase data for a known product, but
        // its signature does not verify. The test expects an onBillingError log line and no
        // productId line.
        buy.onActivityResult(32459, Activity.RESULT_OK, answer);
        idle();
        assertTrue(logs("ROS").stream().anyMatch(m -> m.startsWith("onBillingError")));
        assertFalse(logs("ROS").stream().anyMatch(m -> m.startsWith("productId")));
    }
}
