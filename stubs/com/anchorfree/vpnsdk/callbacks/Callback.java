package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

/**
 * Part of the stand-in for the VPN SDK (see UnifiedSDK): the answer to every call.
 */
public interface Callback<T> {
    void success(T result);

    void failure(VpnException e);
}
