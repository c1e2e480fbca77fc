/*
 * Translates the home screen's requests into UnifiedSDK calls and turns each answer into calls on
 * the view: state text, connected or disconnected, or handleError. The view must still be usable
 * when answers arrive, since every callback writes to it. Connecting reads the country code stored
 * under SELECTED_COUNTRY in Hawk, which changeCountry writes.
 */
package com.velsavan.free.vpn.ui.home;

import android.app.Activity;

import com.anchorfree.partner.api.data.Country;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.orhanobut.hawk.Hawk;
import com.velsavan.free.vpn.Helpers.ROS;
import com.velsavan.free.vpn.R;

/**
 * Runs the VPN for the home screen and reports each state back to it.
 */
class HomeFragmentPresenter implements HomeFragmentContract.Presenter {

    private HomeFragmentContract.View view;
    private Activity context;

    public HomeFragmentPresenter(HomeFragmentContract.View view, Activity context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void loginToVpn() {
        // A successful login is only logged; the view hears from login only when it fails.
        UnifiedSDK.getInstance().getBackend().login(new Callback<Void>() {
            @Override
            public void success(Void result) {
                ROS.log("loginToVpn : success");
            }

            @Override
            public void failure(VpnException e) {
                view.handleError(e);
            }
        });
    }

    @Override
    public void connectToVpn() {
        // The state text changes before the request, so the user sees it while the answer is
        // awaited. A failure marks the view disconnected, so the button returns to its off state.
        view.changeStateText(context.getString(R.string.connecting));
        // Connects to the country chosen on the countries screen.
        UnifiedSDK.getInstance().startVpn(Hawk.get("SELECTED_COUNTRY"), new Callback<Void>() {
            @Override
            public void success(Void result) {
                view.isConnected();
                view.changeStateText(context.getString(R.string.connected));
            }

            @Override
            public void failure(VpnException e) {
                view.isDisconnected();
                view.changeStateText(context.getString(R.string.connection_failed));
                view.handleError(e);
            }
        });
    }

    @Override
    public void disconnectFromVpn() {
        // Stopping does not read SELECTED_COUNTRY. A failure leaves the view's connected state as
        // it was and only reports the error.
        UnifiedSDK.getInstance().stopVpn(new Callback<Void>() {
            @Override
            public void success(Void result) {
                view.isDisconnected();
                view.changeStateText(context.getString(R.string.disconnected));
            }

            @Override
            public void failure(VpnException e) {
                view.handleError(e);
            }
        });
    }

    @Override
    public String getCurrentServer() {
        return UnifiedSDK.getInstance().getConnectedCountry();
    }

    @Override
    public void checkRemainingTraffic() {
        // The remaining byte count is only logged, never shown; only a failure reaches the view.
        UnifiedSDK.getInstance().getBackend().remainingTraffic(new Callback<Long>() {
            @Override
            public void success(Long bytes) {
                ROS.log("remainingTraffic : " + bytes);
            }

            @Override
            public void failure(VpnException e) {
                view.handleError(e);
            }
        });
    }

    /**
     * Stores the new selection; a running connection moves to it.
     */
    @Override
    public void changeCountry(Country country) {
        Hawk.put("SELECTED_COUNTRY", country.getCountry());
        // With no connection open, only the stored code changes, and the next connect uses it. For
        // example, choosing nl while connected calls connectToVpn at once, which asks startVpn for
        // nl.
        if (ROS.vpnOpened) {
            connectToVpn();
        }
    }
}
