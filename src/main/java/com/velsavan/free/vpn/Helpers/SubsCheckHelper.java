/*
 * Opens a BillingProcessor for the given Activity and waits for it to initialise. It then works
 * out from the owned products whether premium and ads are active, writes both flags to Hawk and
 * releases the processor. isOwned reads bp and act, so it is only valid inside the initialisation
 * callback, after CheckProducts has set both fields.
 */
package com.velsavan.free.vpn.Helpers;

import android.app.Activity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.orhanobut.hawk.Hawk;
import com.velsavan.free.vpn.R;

/**
 * Checks what the user owns and stores it: IS_PREMIUM_ACTIVE for the premium list and
 * IS_AD_ACTIVE for the home screen.
 */
public class SubsCheckHelper {
    private BillingProcessor bp;
    private Activity act;

    public void CheckProducts(Activity activity) {
        act = activity;
        // The owned products are listed only once the processor is initialised.
        bp = new BillingProcessor(activity, activity.getString(R.string.licence), new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                ROS.log("CheckProducts onBillingError : " + errorCode);
            }

            @Override
            public void onBillingInitialized() {
                boolean premium = isOwned(R.string.product_3_months) || isOwned(R.string.product_6_months)
                        || isOwned(R.string.product_12_months);
                Hawk.put("IS_PREMIUM_ACTIVE", premium);
                // Ads stay on unless the user has premium or the no-ads product. For example,
                // owning only no-ads stores premium false and ads false, and owning nothing stores
                // false and true.
                Hawk.put("IS_AD_ACTIVE", !premium && !isOwned(R.string.product_no_ads));
                bp.release();
            }

            @Override
            public void onPurchaseHistoryRestored() {
            }
        });
    }

    // BuyFragment buys every product with purchase(), but a product may also be owned as a
    // subscription.
    private boolean isOwned(int productId) {
        String id = act.getString(productId);
        return bp.isPurchased(id) || bp.isSubscribed(id);
    }
}
