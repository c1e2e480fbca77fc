/*
 * Shows four purchase buttons and runs Google Play purchases through an anjlab BillingProcessor.
 * onCreateView binds the buttons, reads the licence key from resources, wires the clicks, then
 * builds the presenter and the processor. A click passes the button's tag as the product id to
 * purchase. The Play result returns through onActivityResult, which the processor handles, and a
 * completed purchase runs SubsCheckHelper.CheckProducts. The processor is released in onDestroy.
 */
package com.velsavan.free.vpn.ui.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.velsavan.free.vpn.Helpers.ROS;
import com.velsavan.free.vpn.Helpers.SubsCheckHelper;
import com.velsavan.free.vpn.R;

import java.util.List;

public class BuyFragment extends Fragment implements BuyFragmentContract.View, View.OnClickListener {
    /**
     * Static, so it is shared by every instance of this fragment and is overwritten each time a
     * view is created.
     */
    private static String LICENSE_KEY;
    @BindView(R.id.btnBuy0)
    Button noAdsBuy;
    @BindView(R.id.btnBuy1)
    Button _3monthSub;
    @BindView(R.id.btnBuy2)
    Button _6monthSub;
    @BindView(R.id.btnBuy3)
    Button _12monthSub;
    private BillingClient mBillingClient;
    private BillingProcessor bp;
    private String productIdForBillingOperation;
    private BuyFragmentPresenter presenter;
    private String TAG = "_BILLING";
    private Activity act;

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy, container, false);
        act = getActivity();
        // Binding must come before initView, which sets listeners on the bound buttons.
        ButterKnife.bind(this, view);
        LICENSE_KEY = getResources().getString(R.string.licence);
        initView();
        // Runs after LICENSE_KEY is read, because the BillingProcessor built here is given that
        // key.
        initVariables();
        return view;
    }

    @Override
    public void initView() {
        _3monthSub.setOnClickListener(this);
        _6monthSub.setOnClickListener(this);
        _12monthSub.setOnClickListener(this);
        noAdsBuy.setOnClickListener(this);
    }

    @Override
    public void initVariables() {
        presenter = new BuyFragmentPresenter(this, this);
        bp = new BillingProcessor(getActivity(), LICENSE_KEY, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                ROS.log("productId : " + productId);
                // After a purchase, CheckProducts runs on a new SubsCheckHelper with the hosting
                // activity.
                new SubsCheckHelper().CheckProducts(getActivity());
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                ROS.log("onBillingError : " + errorCode);
                System.out.println(error.getLocalizedMessage());
            }

            @Override
            public void onBillingInitialized() {
                ROS.log("onBillingInitialized : ");
                // The owned subscription and product ids are read only after the processor reports
                // that it is initialized, and they are only logged here.
                List<String> list1 = bp.listOwnedSubscriptions();
                List<String> list2 = bp.listOwnedProducts();

                ROS.log("SUBS2 " + list1.toString() + ", PRODUCTS2" + list2.toString());
            }

            @Override
            public void onPurchaseHistoryRestored() {
                ROS.log("onPurchaseHistoryRestored : ");
            }
        });
    }

    @Override
    public void showError(String message) {
        ROS.log("showError : " + message);
    }

    @Override
    public void showError(Throwable e) {
        ROS.log("showError2 : " + e.getMessage());
    }

    @Override
    public void onClick(View view) {
        Log.d(TAG, String.valueOf(view.getTag()));
        // Each button's tag holds its product id. The cast requires the tag to be a String;
        // otherwise it throws ClassCastException.
        productIdForBillingOperation = (String) view.getTag();

        // The boolean that purchase returns is logged. The outcome itself arrives later through
        // onActivityResult and the handler callbacks.
        ROS.log("purchase : " + bp.purchase(getActivity(), productIdForBillingOperation));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belongs to the billing flow. Any other
        // result goes to the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // bp is null if initVariables never ran, so the check avoids a NullPointerException.
        // release unbinds the processor from the billing service.
        if (bp != null) bp.release();
        super.onDestroy();
    }
}
