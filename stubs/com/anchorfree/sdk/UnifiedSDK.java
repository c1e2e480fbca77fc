package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

/**
 * Stand-in for the VPN SDK, its service and its servers, which no registry here serves. It opens
 * no tunnel: it keeps the country it was started for, so that the app's code runs. Starting
 * before login, or for a code not in the server list (see Backend), fails. Callbacks answer on
 * the caller's thread.
 */
public class UnifiedSDK {
    private static final UnifiedSDK instance = new UnifiedSDK();
    private final Backend backend = new Backend();
    private String connectedCountry = "";

    public static UnifiedSDK getInstance() {
        return instance;
    }

    public Backend getBackend() {
        return backend;
    }

    public void startVpn(String country, Callback<Void> callback) {
        if (!backend.isLoggedIn()) {
            callback.failure(new VpnException("Not logged in"));
        } else if (!Backend.serverCodes().contains(country)) {
            callback.failure(new VpnException("No server in " + country));
        } else {
            connectedCountry = country;
            callback.success(null);
        }
    }

    public void stopVpn(Callback<Void> callback) {
        connectedCountry = "";
        callback.success(null);
    }

    /** The code the VPN is connected to, "" when it is not. */
    public String getConnectedCountry() {
        return connectedCountry;
    }
}
