/*
 * Adds no behaviour: it passes the list and listener straight to AdapterNew, so rows are inflated,
 * bound and clicked exactly as there.
 */
package com.velsavan.free.vpn.Adapter;

import com.velsavan.free.vpn.Model.CountryModel;

import java.util.List;

/**
 * The premium list's adapter: it behaves as AdapterNew, whose MyViewHolder it shares.
 */
public class AdapterNewPremium extends AdapterNew {

    public AdapterNewPremium(List<CountryModel> countryModelList, MyViewHolder.RecyclerViewClickListener listener) {
        super(countryModelList, listener);
    }
}
