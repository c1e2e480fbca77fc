package com.anchorfree.partner.api.data;

/**
 * Part of the stand-in for the VPN SDK (see UnifiedSDK): a country that has a server.
 */
public class Country {
    private final String country;

    public Country(String country) {
        this.country = country;
    }

    /** The ISO code of the country. */
    public String getCountry() {
        return country;
    }
}
