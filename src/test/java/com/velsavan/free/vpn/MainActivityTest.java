/*
 * Checks that the app opens on the home destination with its connect button present, and that the
 * bar's countries item moves to the countries screen with the free list present.
 */
package com.velsavan.free.vpn;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnHomeAndTheBarOpensCountries() {
        start();
        assertEquals(R.id.navigation_home, destination());
        assertNotNull(activity.findViewById(R.id.imgConnect));

        tap(R.id.navigation_countries);
        assertEquals(R.id.navigation_countries, destination());
        assertNotNull(activity.findViewById(R.id.recyclerAllFree));
    }
}
