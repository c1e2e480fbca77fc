/*
 * Contracts for a presenter and a view that sets up its UI and variables and reports errors.
 */
package com.velsavan.free.vpn.ui.base;

public interface IBase {
    interface Presenter {

    }

    interface View {
        void initView();

        void initVariables();

        void showError(String message);

        void showError(Throwable e);
    }
}
