/*
 * Lists the countries the VPN SDK backend returns and lets a premium user pick one as the stored
 * selection. onCreateView inflates the layout, keeps the RecyclerView and starts an asynchronous
 * country request. The success callback rebuilds the model list and installs a new adapter and
 * layout manager on that RecyclerView. The Hawk flag IS_PREMIUM_ACTIVE is read both when rows are
 * built and when one is tapped. It decides whether a row gets a random signal icon and a tap
 * stores its code in SELECTED_COUNTRY, or the row gets the ic_key_off_light drawable and a tap
 * opens the purchase screen.
 */
package com.velsavan.free.vpn.ui.countries.viewpager.premium;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.orhanobut.hawk.Hawk;
import com.velsavan.free.vpn.Adapter.AdapterNewPremium;
import com.velsavan.free.vpn.Model.CountryModel;
import com.velsavan.free.vpn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PremiumFragment extends Fragment implements AdapterNewPremium.MyViewHolder.RecyclerViewClickListener {

    /**
     * Rows for the adapter. The same list object is kept for the fragment's life and refilled by
     * each successful load.
     */
    private List<CountryModel> countryModelArrayList = new ArrayList<>();
    private AdapterNewPremium countryAdapter;
    private RecyclerView recyclerPremium;
    private LinearLayoutManager linearLayoutManager;

    public static PremiumFragment newInstance() {
        return new PremiumFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.premium_fragment, container, false);
        Log.d("PREMIUM", "^^");
        recyclerPremium = view.findViewById(R.id.recyclerPremium);
        // The request is asynchronous, so the view is returned before any rows exist.
        // recyclerPremium must already be assigned, because the success callback writes to it.
        loadServers();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void loadServers() {
        // The outcome arrives through the callback: success fills the list, and failure only logs,
        // so the list stays empty.
        UnifiedSDK.getInstance().getBackend().countries(new Callback<AvailableCountries>() {
            @Override
            public void success(@NonNull AvailableCountries result) {
                // A load puts the first returned country in SELECTED_COUNTRY only while no
                // country is chosen, so an earlier choice stays.
                if (!result.getCountries().isEmpty() && Hawk.get("SELECTED_COUNTRY", "").isEmpty()) {
                    Hawk.put("SELECTED_COUNTRY", result.getCountries().get(0).getCountry());
                }
                System.out.println("COUNTRY PREMIUM");
                // The view is made again on return from another screen: list each country once.
                countryModelArrayList.clear();
                Log.d("PREMIUM", result.toString());

                for (int i = 0; i < result.getCountries().size(); i++){
                    // An empty language with the code as region makes getDisplayCountry return the
                    // country's name in the device's default locale. For example, the code "DE"
                    // shows as "Germany" on an English device.
                    Locale loc = new Locale("", result.getCountries().get(i).getCountry());

                    // The five signal drawables are rebuilt for each country; the premium branch
                    // below picks one of them by index.
                    List<Integer> premiumPowerIcon = new ArrayList<>();
                    premiumPowerIcon.add(R.drawable.ic_cekim_gucu_light);
                    premiumPowerIcon.add(R.drawable.ic_cekim_gucu_light1);
                    premiumPowerIcon.add(R.drawable.ic_cekim_gucu_light2);
                    premiumPowerIcon.add(R.drawable.ic_cekim_gucu_light3);
                    premiumPowerIcon.add(R.drawable.ic_cekim_gucu_light4);


                    // The flag is read again for each row, so every row in one load follows the
                    // value current at that moment.
                    if (Hawk.get("IS_PREMIUM_ACTIVE", false)) {
                        // Math.random() lies in [0,1), so the index runs from 0 to 4. For example,
                        // 0.73 gives 3.65, which is cast to 3, the fourth drawable. The icon
                        // therefore changes from load to load and is not tied to the server.
                        countryModelArrayList.add(new CountryModel(
                                loc.getDisplayCountry(),
                                result.getCountries().get(i).getCountry(),
                                premiumPowerIcon.get((int) (0 + Math.random() * 5))
                        ));

                    } else {
                        countryModelArrayList.add(new CountryModel(
                                loc.getDisplayCountry(),
                                result.getCountries().get(i).getCountry(),
                                R.drawable.ic_key_off_light
                        ));
                    }
                }
                // Each success makes a new adapter over the shared list; the method reference
                // sends row taps to onRecyclerClick.
                countryAdapter = new AdapterNewPremium(countryModelArrayList, PremiumFragment.this::onRecyclerClick);

                linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerPremium.setLayoutManager(linearLayoutManager);
                recyclerPremium.setHasFixedSize(true);
                recyclerPremium.setNestedScrollingEnabled(false);
                recyclerPremium.setAdapter(countryAdapter);
            }

            @Override
            public void failure(@NonNull VpnException e) {
                // String.valueOf turns a null message into the text "null" instead of passing null
                // to Log.d.
                Log.d("PREMIUM", String.valueOf(e.getLocalizedMessage()));
            }
        });
    }

    @Override
    public void onRecyclerClick(CountryModel countryModel) {
        // The premium flag is read at tap time, so a purchase made after the list was built
        // already lets taps store a country.
        if (Hawk.get("IS_PREMIUM_ACTIVE", false)) {
            System.out.println(countryModel.getCountryCode());
            // Only the stored code changes here; the home screen reads SELECTED_COUNTRY when it
            // builds its view or handles the connect tap.
            Hawk.put("SELECTED_COUNTRY", countryModel.getCountryCode());

            Locale loc = new Locale("", countryModel.getCountryCode());
            Toast.makeText(getActivity(), loc.getDisplayCountry() + " seçildi. Lütfen tekrar bağlanınız.", Toast.LENGTH_SHORT).show();
        } else {
            // The navigation action starts from the countries destination, so the tap only works
            // while this fragment sits under that destination.
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_navigation_countries_to_navigation_buy);
        }
    }
}
