/*
 * An empty ViewModel: it has no fields, and its constructor does nothing.
 */
package com.velsavan.free.vpn.ui.countries.viewpager.premium;

import androidx.lifecycle.ViewModel;

public class PremiumViewModel extends ViewModel {


    public PremiumViewModel() {

    }

}
