/*
 * Lists the countries returned by the VPN backend and lets the user pick one. Each onCreateView
 * calls loadServers, which asks UnifiedSDK's backend for countries asynchronously. On success it
 * sets a default selection, rebuilds the country list and attaches a new adapter to the
 * RecyclerView. The chosen country code is kept in Hawk under SELECTED_COUNTRY. Both the load
 * default and clicks write this key, and a click shows a toast asking the user to reconnect.
 */
package com.velsavan.free.vpn.ui.countries.viewpager.allfree;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.orhanobut.hawk.Hawk;
import com.velsavan.free.vpn.Adapter.AdapterNew;
import com.velsavan.free.vpn.Model.CountryModel;
import com.velsavan.free.vpn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AllFreeFragment extends Fragment implements AdapterNew.MyViewHolder.RecyclerViewClickListener {

    private RecyclerView recyclerAllFree;
    private List<CountryModel> countryModelArrayList = new ArrayList<>();
    private AdapterNew countryAdapter;
    private LinearLayoutManager linearLayoutManager;

    public static AllFreeFragment newInstance() {
        return new AllFreeFragment();
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_free_fragment, container, false);
        // Found before loadServers so that the success callback can attach the adapter to it.
        recyclerAllFree = view.findViewById(R.id.recyclerAllFree);

        loadServers();
        return view;
    }

    private void loadServers() {
        UnifiedSDK.getInstance().getBackend().countries(new Callback<AvailableCountries>() {
            @Override
            public void success(AvailableCountries countries) {
                // A load selects the first returned country only while no country is chosen, so
                // an earlier choice stored under this key stays.
                if (!countries.getCountries().isEmpty() && Hawk.get("SELECTED_COUNTRY", "").isEmpty()) {
                    Hawk.put("SELECTED_COUNTRY", countries.getCountries().get(0).getCountry());
                }
                System.out.println("COUNTRY FREE");
                // The view is made again on return from another screen: list each country once.
                countryModelArrayList.clear();
                for (int i = 0; i < countries.getCountries().size(); i++) {

                    // Only even indices are kept, so every other country is listed. For five
                    // countries, indices 0, 2 and 4 give three rows.
                    if (i % 2 == 0) {
                        // An empty language with the country code gives a Locale whose
                        // getDisplayCountry returns the country's name in the device language.
                        Locale loc = new Locale("", countries.getCountries().get(i).getCountry());

                        List<Integer> colors = new ArrayList<>();
                        colors.add(R.drawable.ic_cekim_gucu_light);
                        colors.add(R.drawable.ic_cekim_gucu_light1);
                        colors.add(R.drawable.ic_cekim_gucu_light2);
                        colors.add(R.drawable.ic_cekim_gucu_light3);
                        colors.add(R.drawable.ic_cekim_gucu_light4);

                        // Math.random() is in [0, 1), so multiplying by 5 and truncating gives an
                        // index from 0 to 4, which picks one of the five icons. For example, 0.73
                        // gives 3.65, which becomes index 3.
                        countryModelArrayList.add(new CountryModel(loc.getDisplayCountry(), countries.getCountries().get(i).getCountry(), colors.get((int) (0 + Math.random() * 5))));
                    }
                }

                // A new adapter and layout manager are made on every successful load and replace
                // any earlier ones.
                countryAdapter = new AdapterNew(countryModelArrayList, AllFreeFragment.this::onRecyclerClick);
                linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerAllFree.setLayoutManager(linearLayoutManager);
                recyclerAllFree.setHasFixedSize(true);
                recyclerAllFree.setNestedScrollingEnabled(false);
                recyclerAllFree.setAdapter(countryAdapter);
            }

            @Override
            public void failure(VpnException e) {

            }
        });
    }

    @Override
    public void onRecyclerClick(CountryModel countryModel) {
        System.out.println(countryModel.getCountryCode());
        // Overwrites any stored choice, unlike the load, which only fills an empty one.
        Hawk.put("SELECTED_COUNTRY", countryModel.getCountryCode());
        Locale loc = new Locale("", countryModel.getCountryCode());
        // The {country} placeholder in the string resource is replaced by the localized country
        // name.
        Toast.makeText(getActivity(), getString(R.string.country_selected_please_connect_again).replace("{country}", loc.getDisplayCountry()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
