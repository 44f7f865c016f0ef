/*
 * Shows the trip receipt after a ride ends, filled from intent extras: passenger name, formatted
 * amount, distance in kilometres and an optional passenger photo. On the first creation it builds
 * a CompleteRideServer request from the stored token, the email and the ride id. It then sends
 * that request through DataService to end the ride and shows a no-connection toast on failure. The
 * map button opens MapActivity and finishes this screen.
 */
package com.garmetra.okg_driver.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.model.CompleteRideServer;
import com.garmetra.okg_driver.controller.model.ServerResponse;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;
import com.garmetra.okg_driver.view.main.MapActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class EndTripActivity extends AppCompatActivity {
    @BindView(R.id.text_trip_completed)
    TextView totalDistance;
    @BindView(R.id.trip_rider_name)
    TextView trip_rider_name;
    @BindView(R.id.trip_amount)
    TextView trip_amount;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvHeaderName)
    TextView tvHeaderName;
    @BindView(R.id.trip_end_profile)
    CircleImageView trip_end_profile;

    /**
     * Copied from the intent extras amount, passengerName, rideid, distance and p_image; any extra
     * that is missing comes back as null.
     */
    String passengerName,  rideId, amount, distance;
    String p_image;
    CompleteRideServer completeRideServer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_trip);
        ButterKnife.bind(this);
        tvHeaderName.setText(getResources().getString(R.string.reciept));
        amount = getIntent().getStringExtra("amount");
        passengerName = getIntent().getStringExtra("passengerName");
        rideId = getIntent().getStringExtra("rideid");
        distance = getIntent().getStringExtra("distance");
        p_image = getIntent().getStringExtra("p_image");
        // Made invisible rather than gone, so the header keeps its layout but offers no back
        // action.
        ivBack.setVisibility(View.INVISIBLE);
        trip_rider_name.setText(passengerName);
        trip_amount.setText(Validations.stringPrice(amount));
        // For a distance extra of 12.5, this shows the total-distance label, then ": 12.5", then
        // the km string.
        totalDistance.setText(getResources().getString(R.string.total_distance) +
                ": " + distance+getResources().getString(R.string.km) );
        // Picasso is skipped when there is no photo, which leaves the view's default image in
        // place.
        if(p_image!=null && !Validations.isEmpty(p_image)) {
            Picasso.get().load(p_image).into(trip_end_profile);
        }
        // Must run before checkAPiToTripEnd, which sends the completeRideServer this builds.
        setUpModel();
        // Runs on the first onCreate only, so a recreated activity, for example after rotation,
        // does not send the end-ride call again.
        if (savedInstanceState == null)
            checkAPiToTripEnd();
    }

    private void setUpModel()
    {
        completeRideServer = new CompleteRideServer("1.1.1.1",
                Application.shardPref.getString("token",""),
                Application.shardPref.getString("email",""),
                rideId);
    }

    private void checkAPiToTripEnd()
    {
        DataService dataService= new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {
            }

            @Override
            public void onDataFailiure() {
                // Any failure shows the no-connection toast; success does nothing, because the
                // receipt is already on screen.
                Toast.makeText(EndTripActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
        dataService.callApiToEndRide(completeRideServer);
    }

    @OnClick(R.id.btnGoMap)
    void changeRideStatusOnServer() {
        startActivity(new Intent(this,MapActivity.class));
        // finish removes the receipt from the back stack, so pressing Back on the map does not
        // return here.
        finish();
    }
}
