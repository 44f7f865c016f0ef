/*
 * Lists ride earnings in a RecyclerView. Each row shows one EarningList entry: its amount
 * formatted by Validations.stringPrice, the ride date, the vehicle name, and the start and end
 * locations. The holder looks up the five text views once, when the row view is created, and
 * onBindViewHolder fills them for each position. The list given to the constructor is held by
 * reference, so changes to it appear only after the adapter is notified.
 */
package com.garmetra.okg_driver.controller.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.model.earning.EarningList;
import com.garmetra.okg_driver.controller.utility.Validations;

import java.util.ArrayList;
import java.util.List;

public class EarningAdapter extends RecyclerView.Adapter<EarningAdapter.ViewPolicyDetailHolder> {


    /**
     * The empty default is replaced in the constructor by the caller's list.
     */
    List<EarningList> earningdata = new ArrayList<>();
    private Activity context;


    public EarningAdapter(Activity activity, List<EarningList> earningdata) {
        this.earningdata = earningdata;
        this.context = activity;
    }

    @NonNull
    @Override
    public ViewPolicyDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View policyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.earning_adapter, parent, false);
        return new ViewPolicyDetailHolder(policyView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPolicyDetailHolder holder, int position) {

        // Only the amount is formatted, through Validations.stringPrice. The date and location
        // strings are shown exactly as the model returns them.
        holder.totalPrice.setText(Validations.stringPrice(earningdata.get(position).getRideAmount()));
        holder.tripDate.setText(earningdata.get(position).getRideDate());

        holder.carCategory.setText(earningdata.get(position).getVehicleName());

        holder.pickupLocation.setText(earningdata.get(position).getRideStartLoc());
        holder.dropLocation.setText(earningdata.get(position).getRideEndLoc());


    }

    @Override
    public int getItemCount() {
        return earningdata.size();
    }

    public class ViewPolicyDetailHolder extends RecyclerView.ViewHolder {
        /**
         * These views are found once per created row, so rebinding a recycled row does not repeat
         * findViewById.
         */
        TextView totalPrice, tripDate, carCategory, pickupLocation, dropLocation;

        public ViewPolicyDetailHolder(@NonNull View itemView) {
            super(itemView);

            totalPrice = itemView.findViewById(R.id.trip_amount);
            tripDate = itemView.findViewById(R.id.trip_date);
            carCategory = itemView.findViewById(R.id.trip_car_trype);
            pickupLocation = itemView.findViewById(R.id.pick_location);
            dropLocation = itemView.findViewById(R.id.drop_location);

        }
    }



}
