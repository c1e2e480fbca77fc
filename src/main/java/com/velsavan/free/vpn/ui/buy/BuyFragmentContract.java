/*
 * Extends the shared base view for the buy screen and declares presenter purchase calls that take
 * a BillingClient and a product id.
 */
package com.velsavan.free.vpn.ui.buy;

import com.android.billingclient.api.BillingClient;
import com.velsavan.free.vpn.ui.base.IBase;

interface BuyFragmentContract {
    interface View extends IBase.View {

    }

    interface Presenter extends IBase.Presenter {
        void buyProduct(BillingClient billingClient, String tag);

        void buySubsciption(BillingClient billingClient, String productId);
    }
}
