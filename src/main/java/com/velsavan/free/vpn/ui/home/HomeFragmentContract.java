/*
 * Declares the view–presenter pair for the home screen. The view offers UI updates and
 * connection-state callbacks. The presenter offers login, connect, disconnect, current-server,
 * remaining-traffic and country-change calls for the view to drive.
 */
package com.velsavan.free.vpn.ui.home;

import com.anchorfree.partner.api.data.Country;
import com.velsavan.free.vpn.ui.base.IBase;

interface HomeFragmentContract {

    interface View extends IBase.View {

        void handleError(Throwable throwable);

        void changeStateText(String state);

        void checkVPNOpened();

        void isConnected();

        void isDisconnected();

    }


    interface Presenter {

        void loginToVpn();

        void connectToVpn();

        void disconnectFromVpn();

        String getCurrentServer();

        void checkRemainingTraffic();

        void changeCountry(Country country);
    }
}
