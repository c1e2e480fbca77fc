/*
 * Has only getters, with no constructor arguments or setters, so every instance reports zero ping,
 * download and upload.
 */
package com.velsavan.free.vpn.Model;

/**
 * The last connection's figures shown on the home screen: ping in ms, download and upload in
 * Mbps.
 */
public class SpeedtestModel {
    private int ping;
    private double download;
    private double upload;

    public int getPing() {
        return ping;
    }

    public double getDownload() {
        return download;
    }

    public double getUpload() {
        return upload;
    }
}
