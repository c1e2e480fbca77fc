/*
 * Presenter for the buy screen that can start a Play Billing purchase for one product id.
 * buySubsciption connects the given BillingClient. Once setup finishes, it queries details for
 * that id as an in-app product and launches a billing flow on the fragment's activity for each
 * result. buyProduct only logs the id.
 */
package com.velsavan.free.vpn.ui.buy;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.velsavan.free.vpn.Helpers.ROS;

import java.util.ArrayList;
import java.util.List;

class BuyFragmentPresenter implements BuyFragmentContract.Presenter {

    private BuyFragmentContract.View view;
    /**
     * Held so the hosting activity can be reached when the billing flow is launched. getActivity
     * returns null once the fragment is detached.
     */
    private Fragment context;
    private String TAG = "_BILLING";

    public BuyFragmentPresenter(BuyFragmentContract.View view, Fragment context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void buyProduct(BillingClient mBillingClient, String productId) {
        ROS.log("mBillingClient productId : " + productId);
    }

    @Override
    public void buySubsciption(BillingClient mBillingClient, String productID) {
        // The connection is asynchronous, and nothing is queried until onBillingSetupFinished
        // fires.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The setup response code is only logged; the query runs whatever its value.
                Log.d(TAG, String.valueOf(billingResult.getResponseCode()));
                List<String> skuList = new ArrayList<>();
                skuList.add(productID);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                // The list holds one element, so only the given id is queried.
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(),
                        (billingResult1, skuDetailsList) -> {
                            ROS.log(" Buy : querySkuDetailsAsync " + billingResult1.getResponseCode());
                            // inside getSkuDetailsAsync, get skudetails and call the launchbilling flow
                            ROS.log("querySkuDetailsAsync");
                            // One billing flow is launched for each returned SkuDetails, and an
                            // empty list launches none.
                            for (SkuDetails skuDetails : skuDetailsList) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetails)
                                        .build();
                                mBillingClient.launchBillingFlow(context.getActivity(), flowParams);
                            }
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.w(TAG, "onBillingServiceDisconnected()");
            }
        });
    }
}
