/*
 * Starts the app: it initialises Hawk, restores the dark-mode flag, inflates the layout and ties
 * the bottom bar to the navigation controller of nav_host_fragment, so tapping an item moves to
 * its destination. The static view fields are rewritten on each onCreate, so they point at the
 * views of the latest activity.
 */
package com.velsavan.free.vpn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.orhanobut.hawk.Hawk;
import com.velsavan.free.vpn.Helpers.ROS;

/**
 * Hosts the screens under a bottom bar. HomeFragment restyles navView and container for its
 * theme, so both are static.
 */
public class MainActivity extends AppCompatActivity {
    public static BottomNavigationView navView;
    public static ConstraintLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hawk must be ready before the fragments read it; the theme saved by HomeFragment is
        // read back here.
        Hawk.init(this).build();
        ROS.darkMode = Hawk.get("DARK_MODE", false);
        setContentView(R.layout.activity_main);
        // These lookups must follow setContentView, since before it the views do not exist and
        // findViewById returns null.
        container = findViewById(R.id.container);
        navView = findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);
    }
}
