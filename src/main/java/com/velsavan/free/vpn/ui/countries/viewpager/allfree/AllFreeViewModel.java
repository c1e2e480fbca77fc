/*
 * An empty ViewModel subclass with no state or methods of its own.
 */
package com.velsavan.free.vpn.ui.countries.viewpager.allfree;

import androidx.lifecycle.ViewModel;

public class AllFreeViewModel extends ViewModel {
}
