/*
 * Connects BuyFragment's four button fields to views found by id in the inflated layout, and
 * clears them on unbind. findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.velsavan.free.vpn.ui.buy;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsavan.free.vpn.R;

public class BuyFragment_ViewBinding implements Unbinder {
  private BuyFragment target;

  public BuyFragment_ViewBinding(BuyFragment target, View source) {
    this.target = target;

    target.noAdsBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy0, "field 'noAdsBuy'", Button.class);
    target._3monthSub = Utils.findRequiredViewAsType(source, R.id.btnBuy1, "field '_3monthSub'", Button.class);
    target._6monthSub = Utils.findRequiredViewAsType(source, R.id.btnBuy2, "field '_6monthSub'", Button.class);
    target._12monthSub = Utils.findRequiredViewAsType(source, R.id.btnBuy3, "field '_12monthSub'", Button.class);
  }

  @Override
  public void unbind() {
    BuyFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAdsBuy = null;
    target._3monthSub = null;
    target._6monthSub = null;
    target._12monthSub = null;
  }
}
