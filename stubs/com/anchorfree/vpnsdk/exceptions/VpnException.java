package com.anchorfree.vpnsdk.exceptions;

/**
 * Part of the stand-in for the VPN SDK (see UnifiedSDK): why a call failed.
 */
public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }
}
