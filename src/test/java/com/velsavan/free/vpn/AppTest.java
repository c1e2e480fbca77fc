/*
 * Base for the app's Robolectric tests. Before each test it sets the backend's server list to five
 * codes, clears the shared connected flag and initialises Hawk. Its helpers start MainActivity,
 * tap views and read the current navigation destination. Each helper drains the main looper
 * afterwards, so posted work such as fragment transactions and navigation has run before a test
 * asserts.
 */
package com.velsavan.free.vpn;

import androidx.navigation.Navigation;

import com.orhanobut.hawk.Hawk;
import com.velsavan.free.vpn.Helpers.ROS;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, with the VPN stand-in serving five countries.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity activity;

    @Before
    public void serveCountries() {
        System.setProperty("vpn.countries", "de,fr,nl,us,gb");
        ROS.vpnOpened = false;
        Hawk.init(RuntimeEnvironment.getApplication()).build();
    }

    protected MainActivity start() {
        // setup() takes the activity through create, start and resume, so the first destination's
        // fragment is attached before the looper is drained.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected int destination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
