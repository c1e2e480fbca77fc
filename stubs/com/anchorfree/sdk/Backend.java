package com.anchorfree.sdk;

import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the stand-in for the VPN SDK (see UnifiedSDK): its backend, with no server behind it.
 * The server list is the system property vpn.countries (comma-separated ISO codes, in order) and
 * the traffic left is vpn.traffic (bytes), both read when asked.
 */
public class Backend {
    private boolean loggedIn;

    /** There is no sign-in service to ask, so every login succeeds. */
    public void login(Callback<Void> callback) {
        loggedIn = true;
        callback.success(null);
    }

    public void countries(Callback<AvailableCountries> callback) {
        List<Country> countries = new ArrayList<>();
        for (String code : serverCodes()) countries.add(new Country(code));
        if (countries.isEmpty()) {
            callback.failure(new VpnException("No server list (vpn.countries) is set"));
        } else {
            callback.success(new AvailableCountries(countries));
        }
    }

    public void remainingTraffic(Callback<Long> callback) {
        String bytes = System.getProperty("vpn.traffic");
        if (bytes == null) {
            callback.failure(new VpnException("No traffic figure (vpn.traffic) is set"));
        } else {
            callback.success(Long.parseLong(bytes.trim()));
        }
    }

    boolean isLoggedIn() {
        return loggedIn;
    }

    static List<String> serverCodes() {
        String codes = System.getProperty("vpn.countries", "").replace(" ", "");
        return codes.isEmpty() ? new ArrayList<>() : Arrays.asList(codes.split(","));
    }
}
