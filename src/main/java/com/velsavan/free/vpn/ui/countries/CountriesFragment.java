/*
 * Inflates the countries layout and gives its ViewPager an adapter of two pages built as child
 * fragments; the TabLayout then takes its tabs and titles from that adapter. Position 0 is always
 * the free list and any other position is the premium list, so getItem, getPageTitle and getCount
 * must change together.
 */
package com.velsavan.free.vpn.ui.countries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velsavan.free.vpn.R;
import com.velsavan.free.vpn.ui.countries.viewpager.allfree.AllFreeFragment;
import com.velsavan.free.vpn.ui.countries.viewpager.premium.PremiumFragment;

/**
 * The countries screen: the free list and the premium list, one tab each.
 */
public class CountriesFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_countries, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // The child fragment manager is used because the pages belong to this fragment. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the other
        // page stays started.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? AllFreeFragment.newInstance() : PremiumFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.free : R.string.premium);
            }
        });
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        return view;
    }
}
