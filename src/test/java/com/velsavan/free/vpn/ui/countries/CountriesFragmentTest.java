/*
 * Drives the countries screen with AppTest's five-code server list. It checks which countries each
 * tab lists, how a row click behaves with and without premium, and what happens when no list is
 * set. openTab starts the app, navigates to countries, selects a tab and returns the list view by
 * id once the looper has drained.
 */
package com.velsavan.free.vpn.ui.countries;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.velsavan.free.vpn.AppTest;
import com.velsavan.free.vpn.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CountriesFragmentTest extends AppTest {

    private RecyclerView openTab(int tab, int list) {
        start();
        tap(R.id.navigation_countries);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        idle();
        return activity.findViewById(list);
    }

    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Returns null for a position whose row is not currently laid out, so tests only read
        // positions that fit on screen.
        return list.findViewHolderForAdapterPosition(position);
    }

    private String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.txtCountryName)).getText().toString();
    }

    @Test
    public void theFreeTabListsEveryOtherCountryAndSelectsOne() {
        RecyclerView free = openTab(0, R.id.recyclerAllFree);
        // Of de, fr, nl, us and gb, the free tab shows positions 0, 2 and 4, so it has three rows.
        // Its first code, de, is already stored as the selection before any click.
        assertEquals(3, free.getAdapter().getItemCount());
        assertEquals("Germany", name(free, 0));
        assertEquals("Netherlands", name(free, 1));
        assertEquals("United Kingdom", name(free, 2));
        assertEquals("de", Hawk.get("SELECTED_COUNTRY"));

        row(free, 1).itemView.performClick();
        assertEquals("nl", Hawk.get("SELECTED_COUNTRY"));
        assertEquals("Netherlands selected. Please connect again.", ShadowToast.getTextOfLatestToast());
        // Leaving the screen and coming back must keep the selection written at click time.
        tap(R.id.navigation_home);
        tap(R.id.navigation_countries);
        assertEquals("nl", Hawk.get("SELECTED_COUNTRY"));
    }

    @Test
    public void thePremiumTabIsLockedWithoutPremium() {
        RecyclerView premium = openTab(1, R.id.recyclerPremium);
        // The premium tab shows all five codes, so us sits at position 3. Without
        // IS_PREMIUM_ACTIVE its icon is the key-off drawable, and a click opens the buy screen
        // instead of selecting the country.
        assertEquals(5, premium.getAdapter().getItemCount());
        assertEquals("United States", name(premium, 3));
        ImageView icon = row(premium, 3).itemView.findViewById(R.id.imgCountryIcon);
        assertEquals(R.drawable.ic_key_off_light, shadowOf(icon.getDrawable()).getCreatedFromResId());

        row(premium, 3).itemView.performClick();
        idle();
        assertEquals(R.id.navigation_buy, destination());
        activity.onBackPressed();
        idle();
        // After going back, both lists are built again with their full counts.
        assertEquals(5, activity.<RecyclerView>findViewById(R.id.recyclerPremium).getAdapter().getItemCount());
        assertEquals(3, activity.<RecyclerView>findViewById(R.id.recyclerAllFree).getAdapter().getItemCount());
    }

    @Test
    public void aPremiumUserSelectsAPremiumCountry() {
        // The flag is set before start so the premium list reads it when it is built. A click then
        // selects us, and navigation stays on the countries screen.
        Hawk.put("IS_PREMIUM_ACTIVE", true);
        RecyclerView premium = openTab(1, R.id.recyclerPremium);
        row(premium, 3).itemView.performClick();
        assertEquals("us", Hawk.get("SELECTED_COUNTRY"));
        assertEquals(R.id.navigation_countries, destination());
    }

    @Test
    public void withNoServerListBothTabsStayEmpty() {
        // Clearing the property leaves the backend with no server list, so neither list gets an
        // adapter.
        System.clearProperty("vpn.countries");
        assertNull(openTab(1, R.id.recyclerPremium).getAdapter());
        assertNull(activity.<RecyclerView>findViewById(R.id.recyclerAllFree).getAdapter());
    }
}
