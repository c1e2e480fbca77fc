/*
 * Runs the home screen: the connect button, the theme toggles, the selected country with its flag,
 * the last speed-test figures, and the links to purchase, share, rate and about. onCreateView
 * wires the views, fills the speed values, applies the theme, creates the presenter, logs in to
 * the VPN and shows the stored country. Shared state lives in the static ROS fields vpnOpened and
 * darkMode and in the Hawk keys SELECTED_COUNTRY, DARK_MODE and IS_AD_ACTIVE. The presenter
 * reaches back through isConnected and isDisconnected, which set ROS.vpnOpened and redraw the
 * button. Each theme switch also recolours MainActivity's static nav bar and container.
 */
package com.velsavan.free.vpn.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.realpacific.clickshrinkeffect.ClickShrinkUtils;
import com.velsavan.free.vpn.Helpers.ROS;
import com.velsavan.free.vpn.MainActivity;
import com.velsavan.free.vpn.R;
import com.velsavan.free.vpn.ui.QuestionActivity;

import java.util.Locale;

public class HomeFragment extends Fragment implements HomeFragmentContract.View, View.OnClickListener {

    private TextView premium, txtAboutUs, txtShareApp, txtRateUs;
    private ImageView imgConnect;
    private TextView txtLightTheme, txtDarkTheme, txtConnectInfo, txtCountryInfo, txtLastConnectionStats, txtPing, txtPingResult,
            txtDownload, txtDownloadSize, txtUpload, txtUploadSize, noAds;
    View root;
    ConstraintLayout mainLayout;
    private ImageView countryImage;
    /**
     * Created in initVariables; it stays null until then, so no presenter call may run before
     * that.
     */
    private HomeFragmentPresenter presenter;
    /**
     * The host activity, captured in onCreateView and passed to the share and rate helpers.
     */
    Activity act;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_home, container, false);
        act = getActivity();
        // Must run first: every later step reads views that initView looks up.
        initView();
        initSpeedTestValue();
        checkTheme();
        // Must precede loginToVpn on the next line, or presenter would still be null and the call
        // would throw a NullPointerException.
        initVariables();
        presenter.loginToVpn();
        checkVPNOpened();
        // An unset selection is stored as the empty placeholder, which is no country's code. The
        // lookups below and in onClick then always read a code, never null.
        if(!Hawk.get("SELECTED_COUNTRY", "").isEmpty()){
            // Hawk.get without a default is used only here, where the key is known to hold a
            // non-empty code.
            Locale loc = new Locale("", Hawk.get("SELECTED_COUNTRY"));
            Glide.with(this).load("https://www.countryflags.io/"+Hawk.get("SELECTED_COUNTRY")+"/flat/64.png").into(countryImage);
            txtCountryInfo.setText(loc.getDisplayCountry());
            if(txtCountryInfo.getText() != Hawk.get("SELECTED_COUNTRY") && ROS.vpnOpened){
            }
        }else{
            Hawk.put("SELECTED_COUNTRY", "");

        }
        // This runs in both branches. With the empty code, the Locale's display country is empty,
        // so the label is blank.
        Locale loc = new Locale("", Hawk.get("SELECTED_COUNTRY"));
        Glide.with(this).load("https://www.countryflags.io/"+Hawk.get("SELECTED_COUNTRY")+"/flat/64.png").into(countryImage);
        txtCountryInfo.setText(loc.getDisplayCountry());

        return root;
    }

    private void checkTheme() {
        if (ROS.darkMode) {
                switchDarkTheme();
        } else {
                switchLightTheme();
        }
    }

    @Override
    public void initView() {
        mainLayout = root.findViewById(R.id.mainLayout);
        imgConnect = root.findViewById(R.id.imgConnect);
        txtDarkTheme = root.findViewById(R.id.txtDarkTheme);
        txtLightTheme = root.findViewById(R.id.txtLightTheme);
        txtAboutUs = root.findViewById(R.id.txtAboutUs);
        txtConnectInfo = root.findViewById(R.id.txtConnectInfo);
        txtCountryInfo = root.findViewById(R.id.txtCountryInfo);
        txtLastConnectionStats = root.findViewById(R.id.txtLastConnectionStats);
        txtPing = root.findViewById(R.id.txtPing);
        txtPingResult = root.findViewById(R.id.txtPingResult);
        txtDownload = root.findViewById(R.id.txtDownload);
        txtDownloadSize = root.findViewById(R.id.txtDownloadSize);
        txtUpload = root.findViewById(R.id.txtUpload);
        txtUploadSize = root.findViewById(R.id.txtUploadSize);
        txtRateUs = root.findViewById(R.id.txtRateUs);
        txtShareApp = root.findViewById(R.id.txtShareApp);
        countryImage = root.findViewById(R.id.imgCountryFlag);
        noAds = root.findViewById(R.id.tvNoAds);
        premium = root.findViewById(R.id.tvPremium);

        noAds.setOnClickListener(this);
        premium.setOnClickListener(this);
        txtAboutUs.setOnClickListener(this);
        imgConnect.setOnClickListener(this);
        txtLightTheme.setOnClickListener(this);
        txtDarkTheme.setOnClickListener(this);
        ClickShrinkUtils.applyClickShrink(noAds);
        ClickShrinkUtils.applyClickShrink(premium);
        ClickShrinkUtils.applyClickShrink(imgConnect);

        // The flag defaults to true, so the no-ads entry stays visible unless IS_AD_ACTIVE is
        // stored as false.
        if(!Hawk.get("IS_AD_ACTIVE", true)){
            noAds.setVisibility(View.GONE);
        }

        checkVPNOpened();

        // The method references route these taps to the same onClick; the last assignment to a
        // view's listener is the one that stays.
        txtRateUs.setOnClickListener(this::onClick);
        txtShareApp.setOnClickListener(this::onClick);
        txtAboutUs.setOnClickListener(this::onClick);
    }

    @Override
    public void changeStateText(String state) {
        // The presenter supplies the text for the connection state.
        txtConnectInfo.setText(state);
    }

    @Override
    public void onClick(View v) {
        // View ids without a case are ignored.
        switch (v.getId()) {
            case R.id.imgConnect:
                // Refreshes the label from the stored code before connecting, so a country picked
                // on another screen is shown. This relies on onCreateView having stored the key.
                Locale loc = new Locale("", Hawk.get("SELECTED_COUNTRY"));
                txtCountryInfo.setText(loc.getDisplayCountry());
                // This branch does not change ROS.vpnOpened; isConnected and isDisconnected set
                // it. The checkVPNOpened call below therefore redraws from whatever value the flag
                // holds at that moment.
                if (ROS.vpnOpened) {
                    presenter.disconnectFromVpn();
                } else {
                    presenter.connectToVpn();
                }
                checkVPNOpened();
                break;

            // Both the no-ads and premium entries fall through to the same purchase-screen
            // navigation.
            case R.id.tvNoAds:
            case R.id.tvPremium:
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_navigation_home_to_navigation_buy);
                break;

            case R.id.txtDarkTheme:
                // The switch resets the button to the off icon, so checkVPNOpened runs afterwards
                // to put back the icon for the real state.
                switchDarkTheme();
                checkVPNOpened();
                break;

            case R.id.txtLightTheme:
                switchLightTheme();
                checkVPNOpened();
                break;

            case R.id.txtShareApp:
                ROS.shareApp(act);
                break;

            case R.id.txtRateUs:
                ROS.rateUs(act);
                break;

            case R.id.txtAboutUs:
                startActivity(new Intent(getActivity(), QuestionActivity.class));
                break;
        }
    }

    /**
     * Call the theme switch first and set the icon last. Each switch sets the off icon, which
     * this state-specific icon must override; the theme taps in onClick call this after their
     * switch.
     */
    @Override
    public void checkVPNOpened() {
        // Each branch reapplies the current theme, which rewrites ROS.darkMode and DARK_MODE with
        // the same value, then sets one of four icons. For example, vpnOpened true with darkMode
        // false gives the light theme and ic_on_vpn_light.
        if (!ROS.vpnOpened) {
            if (ROS.darkMode) {
                switchDarkTheme();
                imgConnect.setImageResource(R.drawable.ic_off_vpn_dark);
            } else {
                switchLightTheme();
                imgConnect.setImageResource(R.drawable.ic_off_vpn_light);
            }
        } else {
            if (ROS.darkMode) {
                switchDarkTheme();
                imgConnect.setImageResource(R.drawable.ic_on_vpn_dark);
            } else {
                switchLightTheme();
                imgConnect.setImageResource(R.drawable.ic_on_vpn_light);
            }
        }
    }

    private void initSpeedTestValue() {
        // Each figure comes from the shared ROS.currentSpeedtest and is followed by a space and
        // its unit string; nothing here measures speed.
        txtPingResult.setText(ROS.currentSpeedtest.getPing() + " " + getString(R.string.ms));
        txtDownloadSize.setText(ROS.currentSpeedtest.getDownload() + " " + getString(R.string.mbps));
        txtUploadSize.setText(ROS.currentSpeedtest.getUpload() + " " + getString(R.string.mbps));
    }

    private void switchDarkTheme() {

        // Updates the in-memory flag and also persists the choice under DARK_MODE.
        ROS.darkMode = true;
        Hawk.put("DARK_MODE", true);

        mainLayout.setBackgroundColor(getResources().getColor(R.color.blue_background_dark));
        // Always the off icon; callers that need the state-specific icon call checkVPNOpened after
        // this method.
        imgConnect.setImageDrawable(getResources().getDrawable(R.drawable.ic_off_vpn_dark));

        txtDarkTheme.setTextColor(getResources().getColor(R.color.blue_txt_dark));
        txtLightTheme.setTextColor(getResources().getColor(R.color.black_txt_dark));

        txtConnectInfo.setTextColor(getResources().getColor(R.color.black_txt));
        txtCountryInfo.setTextColor(getResources().getColor(R.color.blue_txt_dark));

        txtLastConnectionStats.setTextColor(getResources().getColor(R.color.blue_txt_dark));
        txtPing.setTextColor(getResources().getColor(R.color.blue_txt_dark));
        txtPingResult.setTextColor(getResources().getColor(R.color.blue_txt_dark));

        txtDownload.setTextColor(getResources().getColor(R.color.blue_txt_dark));
        txtDownloadSize.setTextColor(getResources().getColor(R.color.blue_txt_dark));
        txtUpload.setTextColor(getResources().getColor(R.color.blue_txt_dark));
        txtUploadSize.setTextColor(getResources().getColor(R.color.blue_txt_dark));


        txtAboutUs.setTextColor(getResources().getColor(R.color.black_txt));
        txtRateUs.setTextColor(getResources().getColor(R.color.black_txt));
        txtShareApp.setTextColor(getResources().getColor(R.color.black_txt));

        // ColorStateList uses the first entry whose states match, and the colours pair with these
        // entries by index. An unchecked nav item therefore takes the first colour and a checked
        // one the second.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_checked}, // unchecked
                new int[] {  android.R.attr.state_checked}, // checked
        };
        int[] colors = new int[] {
                Color.parseColor("#66808f"),
                Color.parseColor("#0affef")
        };
        ColorStateList myColorStateList = new ColorStateList(states, colors);
        // navView and container are static fields of MainActivity. They must be set before any
        // theme switch runs, since this fragment recolours them directly.
        MainActivity.navView.setItemIconTintList(myColorStateList);
        MainActivity.navView.setItemTextColor(myColorStateList);
        MainActivity.navView.setBackgroundColor(getResources().getColor(R.color.blue_background_dark));
        MainActivity.container.setBackgroundColor(getResources().getColor(R.color.blue_background_dark));
    }

    private void switchLightTheme() {

        // Clears the in-memory flag and persists false under DARK_MODE.
        ROS.darkMode = false;
        Hawk.put("DARK_MODE", false);

        mainLayout.setBackgroundColor(getResources().getColor(R.color.blue_background_light));
        // Resets the button to the off icon, just as the dark switch does.
        imgConnect.setImageDrawable(getResources().getDrawable(R.drawable.ic_off_vpn_light));

        txtDarkTheme.setTextColor(getResources().getColor(R.color.blue_txt));
        txtLightTheme.setTextColor(getResources().getColor(R.color.black_txt));

        txtConnectInfo.setTextColor(getResources().getColor(R.color.blue_txt));
        txtCountryInfo.setTextColor(getResources().getColor(R.color.black_txt));

        txtLastConnectionStats.setTextColor(getResources().getColor(R.color.blue_txt));
        txtPing.setTextColor(getResources().getColor(R.color.blue_txt));
        txtPingResult.setTextColor(getResources().getColor(R.color.blue_txt));

        txtDownload.setTextColor(getResources().getColor(R.color.blue_txt));
        txtDownloadSize.setTextColor(getResources().getColor(R.color.blue_txt));
        txtUpload.setTextColor(getResources().getColor(R.color.blue_txt));
        txtUploadSize.setTextColor(getResources().getColor(R.color.blue_txt));


        txtAboutUs.setTextColor(getResources().getColor(R.color.black_txt_dark));
        txtRateUs.setTextColor(getResources().getColor(R.color.black_txt_dark));
        txtShareApp.setTextColor(getResources().getColor(R.color.black_txt_dark));

        // Same state layout as the dark theme. Only the checked colour differs, and both themes
        // share the unchecked colour.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_checked}, // unchecked
                new int[] {  android.R.attr.state_checked}, // checked
        };
        int[] colors = new int[] {
                Color.parseColor("#66808f"),
                Color.parseColor("#1384e0")
        };
        ColorStateList myColorStateList = new ColorStateList(states, colors);
        MainActivity.navView.setItemIconTintList(myColorStateList);
        MainActivity.navView.setItemTextColor(myColorStateList);
        MainActivity.navView.setBackgroundColor(getResources().getColor(R.color.blue_background_light));
        MainActivity.container.setBackgroundColor(getResources().getColor(R.color.blue_background_light));

    }


    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void initVariables() {
        // The presenter receives this view for callbacks and the host activity.
        presenter = new HomeFragmentPresenter(this, getActivity());
    }

    @Override
    public void isConnected() {
        // The flag is set before the redraw, so checkVPNOpened picks an on icon.
        ROS.vpnOpened = true;
        checkVPNOpened();
    }

    @Override
    public void isDisconnected() {
        // The flag is cleared before the redraw, so checkVPNOpened picks an off icon.
        ROS.vpnOpened = false;
        checkVPNOpened();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showError(Throwable e) {

    }
    @Override
    public void onResume() {
        super.onResume();
    }

}
