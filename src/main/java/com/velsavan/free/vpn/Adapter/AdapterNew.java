/*
 * Binds a list of CountryModel rows to item_country views for a RecyclerView. onCreateViewHolder
 * inflates a row, and MyViewHolder looks up the name and icon views once. onBindViewHolder then
 * fills those views for a position and attaches a click that passes that row's model to the
 * listener given at construction. The list is kept by reference, so rows are bound from whatever
 * the caller's list holds at bind time.
 */
package com.velsavan.free.vpn.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsavan.free.vpn.Model.CountryModel;
import com.velsavan.free.vpn.R;

import java.util.List;

/**
 * Shows each country's name and icon; tapping a row hands its model to the listener.
 */
public class AdapterNew extends RecyclerView.Adapter<AdapterNew.MyViewHolder> {

    private List<CountryModel> countryModelList;
    private MyViewHolder.RecyclerViewClickListener listener;

    public AdapterNew(List<CountryModel> countryModelList, MyViewHolder.RecyclerViewClickListener listener) {
        this.countryModelList = countryModelList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout parameters come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CountryModel countryModel = countryModelList.get(position);
        holder.txtCountryName.setText(countryModel.getCountryName());
        holder.imgCountryIcon.setImageResource(countryModel.getIcon());
        // The click listener is set again on every bind, so a recycled row always reports the
        // model of the position it now shows.
        holder.itemView.setOnClickListener(v -> listener.onRecyclerClick(countryModel));
    }

    @Override
    public int getItemCount() {
        return countryModelList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCountryName;
        ImageView imgCountryIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCountryName = itemView.findViewById(R.id.txtCountryName);
            imgCountryIcon = itemView.findViewById(R.id.imgCountryIcon);
        }

        public interface RecyclerViewClickListener {
            void onRecyclerClick(CountryModel countryModel);
        }
    }
}
