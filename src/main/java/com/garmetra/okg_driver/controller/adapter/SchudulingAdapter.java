/*
 * Shows scheduled rides in a RecyclerView and lets the driver act on each one through a cancel
 * view in its row. Each row shows the formatted amount, ride time, vehicle, and pickup and drop
 * addresses. Validations.parseDatefromServer, applied to the ride time, decides whether the cancel
 * view is visible. Tapping it sends the ride id through DataService.startSchedulingOnServer. On
 * success or on failure, the hosting activity is replaced by MapActivity; a false status instead
 * shows the server's message as a toast.
 */
package com.garmetra.okg_driver.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseTokenResponse;
import com.garmetra.okg_driver.controller.model.scheduling.SchedulingDataList;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;
import com.garmetra.okg_driver.view.main.MapActivity;

import java.util.ArrayList;
import java.util.List;

public class SchudulingAdapter extends RecyclerView.Adapter<SchudulingAdapter.ViewPolicyDetailHolder> {


    /**
     * Held by reference from the constructor, which replaces the empty default.
     */
    List<SchedulingDataList> schedulingData = new ArrayList<>();
    /**
     * The activity hosting the list. StartScheduling uses it to build DataService, show toasts,
     * start MapActivity and finish itself.
     */
    private Activity context;


    public SchudulingAdapter(Activity activity, List<SchedulingDataList> schedulingData) {
        this.schedulingData = schedulingData;
        this.context = activity;
    }

    @NonNull
    @Override
    public ViewPolicyDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View policyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.schduling_adapter, parent, false);
        return new ViewPolicyDetailHolder(policyView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPolicyDetailHolder holder, int position) {

        holder.totalPrice.setText(Validations.stringPrice(schedulingData.get(position).getRideAmount()));
        holder.tripDate.setText(schedulingData.get(position).getRideTime());

        holder.carCategory.setText(schedulingData.get(position).getVehicle_name());

        holder.pickupLocation.setText(schedulingData.get(position).getPickAddress());
        holder.dropLocation.setText(schedulingData.get(position).getDropAddress());

        // A true result shows the cancel view and false hides it. Both branches set visibility, so
        // a recycled row does not keep the previous row's state.
        boolean status=Validations.parseDatefromServer(schedulingData.get(position).getRideTime());
        if (status){
            holder.cancel.setVisibility(View.VISIBLE);
        }else {
            holder.cancel.setVisibility(View.GONE);

        }
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the id of the item at the position captured when the row was bound.
                StartScheduling(schedulingData.get(position).getId());

            }
        });

    }

    /**
     * The listener is registered first and the request is started last, so the callbacks are in
     * place when the call runs.
     */
    private void StartScheduling(String id) {


        DataService dataService = new DataService(context);
        dataService.setOnServerListener(new DataService.ServerResponseListner<FirebaseTokenResponse>() {
            @Override
            public void onDataSuccess(FirebaseTokenResponse response) {

                // A null response does nothing, with no navigation and no toast, so the user stays
                // on this screen.
                if (response != null) {
                    if (response.getStatus()) {
                        Intent intent = new Intent(context, MapActivity.class);
                        context.startActivity(intent);
                        // finish() removes this screen, so pressing Back in MapActivity does not
                        // return here.
                        context.finish();

                    } else {


                        Toast.makeText(context, response.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {
                Intent intent = new Intent(context, MapActivity.class);
                context.startActivity(intent);
                context.finish();
            }
        });

        dataService.startSchedulingOnServer(id);
    }



    @Override
    public int getItemCount() {
        return schedulingData.size();
    }

    public class ViewPolicyDetailHolder extends RecyclerView.ViewHolder {
        /**
         * cancel is the view whose visibility and click handler are set for each row in
         * onBindViewHolder.
         */
        TextView totalPrice, tripDate, carCategory, pickupLocation, dropLocation,cancel;

        public ViewPolicyDetailHolder(@NonNull View itemView) {
            super(itemView);

            totalPrice = itemView.findViewById(R.id.trip_amount);
            tripDate = itemView.findViewById(R.id.trip_date);
            carCategory = itemView.findViewById(R.id.trip_car_trype);
            pickupLocation = itemView.findViewById(R.id.pick_location);
            dropLocation = itemView.findViewById(R.id.drop_location);

            cancel = itemView.findViewById(R.id.cancelSchduling);

        }
    }



}
