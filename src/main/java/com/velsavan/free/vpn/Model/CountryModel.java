/*
 * An immutable value: the constructor sets the three fields once and the getters only read them;
 * AdapterNew uses them for a row's text and icon resource.
 */
package com.velsavan.free.vpn.Model;

/**
 * A row of the countries lists: the country's name, its ISO code and the icon drawn beside it.
 */
public class CountryModel {
    private String countryName;
    private String countryCode;
    private int icon;

    public CountryModel(String countryName, String countryCode, int icon) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.icon = icon;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getIcon() {
        return icon;
    }
}
