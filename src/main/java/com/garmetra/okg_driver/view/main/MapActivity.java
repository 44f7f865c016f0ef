/*
 * Keeps the driver's session in one string, the TRIP_STATE preference, which moves from "" through
 * NEW_REQUEST, REQUEST_ACCEPTED, ARRIVED_CLICKED, START_CLICKED, ON_TRIP and END_CLICKED back to
 * "". setTripState stores it and showTripState turns it into panel visibility, so onStart can
 * rebuild the screen. Two Firebase listeners feed it: the request listener while online and
 * started, and the trip-status listener once a ride is accepted. Driver actions write the ride
 * status to Firebase and to the server through DataService. Location broadcasts either publish the
 * position to GeoFire or refresh the distance and time to the next point.
 */
package com.garmetra.okg_driver.view.main;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.model.ServerResponse;
import com.garmetra.okg_driver.controller.model.cancelRequest.CancelRequestData;
import com.garmetra.okg_driver.controller.model.cancelRequest.CancelRequestOnServer;
import com.garmetra.okg_driver.controller.model.docStatus.DocStatusResponse;
import com.garmetra.okg_driver.controller.model.docStatus.DocStautsServer;
import com.garmetra.okg_driver.controller.model.onlineStatus.OnlineServerResponse;
import com.garmetra.okg_driver.controller.model.onlineStatus.OnlineStatusServer;
import com.garmetra.okg_driver.controller.model.rideRequest.NewRequestData;
import com.garmetra.okg_driver.controller.model.rideStatus.UploadRideStatusOnServer;
import com.garmetra.okg_driver.controller.model.ride_id.GetRideId;
import com.garmetra.okg_driver.controller.model.ride_id.RideDataServer;
import com.garmetra.okg_driver.controller.model.riderDetails.RiderData;
import com.garmetra.okg_driver.controller.model.riderDetails.RiderModel;
import com.garmetra.okg_driver.controller.model.riderDetails.RiderServerModel;
import com.garmetra.okg_driver.controller.model.tripAmount.TripAmountData;
import com.garmetra.okg_driver.controller.model.tripAmount.TripAmountModel;
import com.garmetra.okg_driver.controller.model.tripAmount.TripAmountParameter;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.network.FirebaseReferenceWS;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.utility.FirebaseRef;
import com.garmetra.okg_driver.controller.utility.NotificationHelper;
import com.garmetra.okg_driver.controller.utility.Utility;
import com.garmetra.okg_driver.media.service.BackgroundService;
import com.garmetra.okg_driver.view.EndTripActivity;
import com.garmetra.okg_driver.view.main.dialoge.NewRequestDialog;
import com.garmetra.okg_driver.view.main.dialoge.ProgressWheel;
import com.garmetra.okg_driver.view.main.wallet.WalletActivity;
import com.garmetra.okg_driver.view.termAndCondirion.Language;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * The driver's main screen: goes online or offline, answers ride requests from the Firebase
 * request node and runs the trip from arrival to its end.
 */
public class MapActivity extends AppCompatActivity implements View.OnClickListener,
        Toolbar.OnMenuItemClickListener, NewRequestDialog.OnTripCancel {

    /**
     * Request code that ties the Language screen's result to onActivityResult.
     */
    private static final int REQUEST_LANGUAGE = 1;
    /**
     * Length of the accept-or-decline countdown, so the timer runs 30 × 1000 = 30000 ms in 1000 ms
     * ticks.
     */
    private static final int REQUEST_SECONDS = 30;
    // metres per second, for the time left to the pickup or drop point
    private static final double AVERAGE_SPEED = 30 / 3.6;
    /**
     * Preference key for the car type the server returns when the driver goes online;
     * setDriverLocation files the GeoFire entry under it.
     */
    private static final String CAR_TYPE = "car_type";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.changeStatus)
    Button changeStatus;
    @BindView(R.id.arrive_layout)
    RelativeLayout arriveNowLayout;
    @BindView(R.id.txtRiderName)
    TextView txtRiderName;
    @BindView(R.id.txtRiderName_StartTrip)
    TextView txtRiderName_Begin;
    @BindView(R.id.txtRiderName_EndTrip)
    TextView txtEndTrip;
    @BindView(R.id.begin_start__layout)
    RelativeLayout startTripLayout;
    @BindView(R.id.user_trip_data)
    LinearLayout user_trip_data;
    @BindView(R.id.end_trip__layout)
    RelativeLayout endTripLayout;
    @BindView(R.id.user_pickup)
    TextView user_pickup;
    @BindView(R.id.user_destination)
    TextView user_destination;
    @BindView(R.id.eta_layout)
    RelativeLayout etaLayout;
    @BindView(R.id.btnArriveNow)
    Button btnArriveNow;
    @BindView(R.id.btnStartTrip)
    Button startTrip;
    @BindView(R.id.btnEndTrip)
    Button btnEndTrip;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.itemName)
    TextView itemName;
    /**
     * Filled by the countdown, starting at 360 and dropping 12 for each second that passes.
     */
    @BindView(R.id.progressBarTwo)
    ProgressWheel progressWheel;
    @BindView(R.id.progresslayout)
    RelativeLayout progresslayout;
    @BindView(R.id.map_view)
    ImageView requestMapView;
    @BindView(R.id.pickup_place)
    TextView dPickAddress;
    @BindView(R.id.drop_place)
    TextView dDropAddress;
    @BindView(R.id.isSchedule)
    TextView isSchedule;
    @BindView(R.id.scheduleDate)
    TextView scheduleDate;
    /**
     * Shown only for custom-fare requests; when accepting, its trimmed text replaces the request's
     * fare.
     */
    @BindView(R.id.enterAmount)
    EditText enterAmount;
    @BindView(R.id.tv_accept)
    TextView tv_accept;
    @BindView(R.id.otp__layout)
    RelativeLayout otp_layout;
    /**
     * The code typed here must equal the request's ride_otp before the Start Trip button appears.
     */
    @BindView(R.id.otp_view)
    PinView otpView;
    @BindView(R.id.checkOtp)
    Button checkOtp;
    @BindView(R.id.textView3_Trip1)
    TextView tvPick_up;
    @BindView(R.id.textView3_Trip)
    TextView tvPick_up2;
    @BindView(R.id.textView3)
    TextView tvPick_up1;
    @BindView(R.id.textView5)
    TextView tvWaitForRider;
    @BindView(R.id.textView6)
    TextView tvRidernotified;
    @BindView(R.id.textView4)
    TextView request_come_fromRider;

    /**
     * The driver's key in Firebase paths, read once in onCreate; it is "" when no reference
     * preference is stored.
     */
    private String reference;
    /**
     * Last value read from the request node, kept only in memory. It is null after a restart until
     * the listener delivers it again. onLocationChanged, clickAccept and the dialog and navigation
     * handlers return early while it is null.
     */
    private NewRequestData request;
    /**
     * Non-null exactly while the request listener is attached; setOnline checks it so that
     * repeated onStart calls never add a second listener.
     */
    private ValueEventListener requestListener;
    /**
     * Follows the same rule for the trip-status listener, which listenTripStatus guards and
     * stopTripStatus clears.
     */
    private ValueEventListener tripStatusListener;
    /**
     * Non-null only while a countdown runs; onRequestChanged uses null to tell a stopped countdown
     * from a live one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Registered in onCreate and unregistered in onDestroy, so location broadcasts are still
     * handled while another screen covers this one.
     */
    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The fix arrives as a parcelable extra under the same key used as the broadcast
            // action; a broadcast without it is ignored.
            Location location = intent.getParcelableExtra(Constants.MY_LOCATION);
            if (location != null)
                onLocationChanged(location);
        }
    };

    /**
     * Binds views, wires the click handlers and registers the location receiver. Listeners that
     * depend on the online or trip state are attached in onStart instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        toolbar.inflateMenu(R.menu.menu_map);
        toolbar.setOnMenuItemClickListener(this);
        btnArriveNow.setOnClickListener(this);
        checkOtp.setOnClickListener(this);
        startTrip.setOnClickListener(this);
        btnEndTrip.setOnClickListener(this);
        reference = Application.shardPref.getString(Constants.Pref.reference, "");

        IntentFilter filter = new IntentFilter(Constants.MY_LOCATION);
        // Android 13 and later need an explicit export flag; RECEIVER_NOT_EXPORTED limits delivery
        // to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(locationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(locationReceiver, filter);
    }

    // Only the started screen answers requests, so a second MapActivity in the back stack
    // (opened from SchedulingActivity) does not decline what this one accepted.
    @Override
    protected void onStart() {
        super.onStart();
        // Restores the panels from the stored state before any listener fires, so a reopened
        // screen shows the step the trip had reached.
        showTripState();
        // Reattaches the request listener that onStop removed; the server is not asked to go
        // online again.
        if (isOnline())
            setOnline();
        // An accepted trip, from REQUEST_ACCEPTED onward, needs its cancel watch back; the idle
        // and NEW_REQUEST states do not.
        if (!getTripState().isEmpty() && !getTripState().equals(Constants.TRIP_STATE_NEW_REQUEST))
            listenTripStatus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the timer stops here; the stored NEW_REQUEST state stays. When the screen starts
        // again, the request listener's first snapshot finds no timer and starts a fresh 30 s
        // countdown.
        stopCountdown();
        stopListening();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(locationReceiver);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every item opens another screen, and only the language screen is started for a result.
        // True is returned for every item id, matched or not.
        switch (item.getItemId()) {
            case R.id.menu_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.menu_document:
                startActivity(new Intent(this, DocumentActivity.class));
                break;
            case R.id.menu_bank:
                startActivity(new Intent(this, BankAccount.class));
                break;
            case R.id.menu_earning:
                startActivity(new Intent(this, EarningActivity.class));
                break;
            case R.id.menu_scheduling:
                startActivity(new Intent(this, SchedulingActivity.class));
                break;
            case R.id.menu_wallet:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.menu_language:
                startActivityForResult(new Intent(this, Language.class), REQUEST_LANGUAGE);
                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After RESULT_OK from the language screen the activity is recreated, so its views are
        // inflated again; any other result leaves the screen as it is.
        if (requestCode == REQUEST_LANGUAGE && resultCode == RESULT_OK)
            recreate();
    }

    /*--------------------------Online and offline--------------------*/

    @OnClick(R.id.changeStatus)
    void changeDriverStatus(View view) {
        // Going offline needs no document check; going online first asks the server for the
        // document status.
        if (isOnline()) {
            sendOnlineStatus(Constants.OnlineStatus.Offline);
            return;
        }
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<DocStatusResponse>() {
            @Override
            public void onDataSuccess(DocStatusResponse response) {
                // Only an explicit true document status goes on to the online request. A null
                // reply, or a false or null status, shows the not-approved message instead.
                if (response != null && Boolean.TRUE.equals(response.getDocStatus()))
                    sendOnlineStatus(Constants.OnlineStatus.Online);
                else
                    Toast.makeText(MapActivity.this, R.string.documents_not_approved, Toast.LENGTH_SHORT).show();
            }

            // A failed call shows nothing and leaves the online status unchanged.
            @Override
            public void onDataFailiure() {
            }
        });
        dataService.getDocStatusFromServer(new DocStautsServer("1.1.1.1", getToken(), getEmail(), getDriverId()));
    }

    /**
     * Asks the server to switch status and changes local state only when the reply's status is
     * true. Otherwise the server's message is shown and nothing is stored.
     */
    private void sendOnlineStatus(final String status) {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<OnlineServerResponse>() {
            @Override
            public void onDataSuccess(OnlineServerResponse response) {
                if (response == null)
                    return;
                if (!Boolean.TRUE.equals(response.getStatus())) {
                    Toast.makeText(MapActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (status.equals(Constants.OnlineStatus.Online)) {
                    // The car type is saved in the same edit, before setOnline runs, so the next
                    // location write lands under that car type's GeoFire node.
                    Application.shardPref.edit().putString(CAR_TYPE, response.getCarType())
                            .putString(Constants.ONLINE_STATUS, status).apply();
                    setOnline();
                } else {
                    Application.shardPref.edit().putString(Constants.ONLINE_STATUS, status).apply();
                    setOffline();
                }
            }

            @Override
            public void onDataFailiure() {
            }
        });
        dataService.getOnlineStatus(new OnlineStatusServer("1.1.1.1", getToken(), getEmail(), getDriverId(), status));
    }

    /**
     * Runs both after the server accepts Online and from onStart while the stored status is
     * Online. It keeps the foreground location service running and attaches the request listener
     * at most once.
     */
    private void setOnline() {
        changeStatus.setText(R.string.go_offline);
        ContextCompat.startForegroundService(this, new Intent(this, BackgroundService.class));
        if (requestListener == null)
            requestListener = requestReference().addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // A missing node yields a null NewRequestData, which onRequestChanged treats
                    // as the request being withdrawn.
                    onRequestChanged(snapshot.getValue(NewRequestData.class));
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
    }

    /**
     * Stops the service and both listeners, then writes latitude and longitude 0 to the driver's
     * GeoFire entry rather than removing it.
     */
    private void setOffline() {
        changeStatus.setText(R.string.go_online);
        stopService(new Intent(this, BackgroundService.class));
        stopListening();
        setDriverLocation(0, 0);
    }

    /**
     * While idle or deciding a request, an online driver's position is published. Once a ride is
     * accepted, the position only feeds the distance and time panels.
     */
    private void onLocationChanged(Location location) {
        String state = getTripState();
        if (state.isEmpty() || state.equals(Constants.TRIP_STATE_NEW_REQUEST)) {
            if (isOnline())
                setDriverLocation(location.getLatitude(), location.getLongitude());
            return;
        }
        if (request == null)
            return;
        Location destination = new Location("destination");
        // Before the trip starts, the target is the pickup point; from ON_TRIP on, it is the drop
        // point.
        destination.setLatitude(isOnTrip(state) ? request.getDrop_lat() : request.getPickup_lat());
        destination.setLongitude(isOnTrip(state) ? request.getDrop_lng() : request.getPickup_lng());
        double distance = Utility.calculateDistance(location.getLatitude(), location.getLongitude(), destination);
        tvDistance.setText(Utility.getDistance(distance));
        // The time is the distance divided by about 8.33: for example, 2500 gives 300, which
        // Utility.getEstimatedTime then formats.
        tvDuration.setText(Utility.getEstimatedTime(distance / AVERAGE_SPEED));
    }

    /**
     * Writes the position through GeoFire under the driver location node, keyed first by car type
     * and then by reference; the completion result is ignored.
     */
    private void setDriverLocation(double latitude, double longitude) {
        DatabaseReference carTypeReference = FirebaseReferenceWS.getInstance().getFirebaseDatabaseReference()
                .child(FirebaseReferenceWS.REFERENCE_DRIVER_LOCATION)
                .child(Application.shardPref.getString(CAR_TYPE, ""));
        new GeoFire(carTypeReference).setLocation(reference, new GeoLocation(latitude, longitude),
                new GeoFire.CompletionListener() {
                    @Override
                    public void onComplete(String key, DatabaseError error) {
                    }
                });
    }

    /*--------------------------Ride request--------------------*/

    private void onRequestChanged(NewRequestData data) {
        // Runs for every snapshot of the request node, including the one delivered when the
        // listener is attached.
        String state = getTripState();
        // A removed request clears the screen only while it is still being decided; during an
        // accepted trip the state is left alone.
        if (data == null) {
            if (state.equals(Constants.TRIP_STATE_NEW_REQUEST)) {
                stopCountdown();
                setTripState("");
            }
            return;
        }
        // Every snapshot refreshes the panels, even mid-trip, so later edits to the node are
        // shown.
        request = data;
        showRequest();
        // A countdown starts for a request seen while idle, or for one still in NEW_REQUEST after
        // onStop cleared the timer. A repeated snapshot during a live countdown neither restarts
        // it nor replays the sound.
        if (state.isEmpty() || (state.equals(Constants.TRIP_STATE_NEW_REQUEST) && countDownTimer == null)) {
            new NotificationHelper(this).playNotificationSoundFirst();
            // Clears any amount typed for an earlier request.
            enterAmount.setText("");
            setTripState(Constants.TRIP_STATE_NEW_REQUEST);
            startCountdown();
        }
    }

    private void showRequest() {
        txtRiderName.setText(request.getP_name());
        txtRiderName_Begin.setText(request.getP_name());
        txtEndTrip.setText(request.getP_name());
        dPickAddress.setText(request.getPickup_address());
        user_pickup.setText(request.getPickup_address());
        dDropAddress.setText(request.getDrop_address());
        user_destination.setText(request.getDrop_address());
        itemName.setText(request.getItem());
        int schedule = "1".equals(request.getIs_schedule()) ? View.VISIBLE : View.GONE;
        isSchedule.setVisibility(schedule);
        scheduleDate.setVisibility(schedule);
        scheduleDate.setText(request.getSchedule_date());
        enterAmount.setVisibility(isCustomFare() ? View.VISIBLE : View.GONE);
    }

    private void startCountdown() {
        countDownTimer = new CountDownTimer(REQUEST_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 14200 ms left, ceil gives 15, so the wheel shows 15 and 15 * 360 / 30 =
                // 180. Multiplying before dividing keeps the integer result exact.
                int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
                progressWheel.setProgress(seconds * 360 / REQUEST_SECONDS);
                progressWheel.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                // A timeout counts as a decline, which removes the request node.
                cancelQuatation();
            }
        }.start();
    }

    /**
     * Works with or without a running timer; setting the field to null is what lets
     * onRequestChanged start a new countdown.
     */
    private void stopCountdown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;
    }

    @OnClick(R.id.close)
    void cancelQuatation() {
        stopCountdown();
        setTripState("");
        requestReference().removeValue();
    }

    @OnClick(R.id.tv_accept)
    void clickAccept() {
        if (request == null)
            return;
        // A fixed-fare request sends the fare from the request. A custom fare sends the trimmed
        // typed amount and is refused when that amount is empty.
        String amount = request.getFare_amount();
        if (isCustomFare()) {
            amount = enterAmount.getText().toString().trim();
            if (amount.isEmpty()) {
                Toast.makeText(this, R.string.enter_amount, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The countdown stops before the server call, so the timer cannot decline the request
        // while the reply is pending; the state stays NEW_REQUEST meanwhile.
        stopCountdown();
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<GetRideId>() {
            @Override
            public void onDataSuccess(GetRideId response) {
                if (response == null)
                    return;
                // A reply without a ride id counts as a refusal: its message is shown and the
                // request is declined.
                if (response.getRideId() == null) {
                    Toast.makeText(MapActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    cancelQuatation();
                    return;
                }
                // The ride id is stored before the status update, because updateRideStatus reads
                // it back through getRideId.
                Application.shardPref.edit().putString(Constants.TRIP_ID, response.getRideId()).apply();
                FirebaseRef.getInstance().getTripIDReference(reference).setValue(response.getRideId());
                updateRideStatus(Constants.RIDE_STATUS_REQUEST_ACCEPTED, Constants.TRIP_STATE_REQUEST_ACCEPTED);
                // From here on, the status node is watched for the cancel and end-by-user values.
                listenTripStatus();
            }

            @Override
            public void onDataFailiure() {
            }
        });
        dataService.getRide_IdFromServer(new RideDataServer("1.1.1.1", getToken(), getEmail(), getDriverId(),
                request.getReq_id(), amount));
    }

    /*--------------------------Trip--------------------*/

    @Override
    public void onClick(View view) {
        // Each button moves the trip one step, and the stored state changes at once, before any
        // server reply.
        switch (view.getId()) {
            case R.id.btnArriveNow:
                updateRideStatus(Constants.RIDE_STATUS_DRIVER_ARRIVED, Constants.TRIP_STATE_ARRIVED_CLICKED);
                break;
            case R.id.checkOtp:
                verifyOtp();
                break;
            case R.id.btnStartTrip:
                updateRideStatus(Constants.RIDE_STATUS_ON_TRIP, Constants.TRIP_STATE_ON_TRIP);
                break;
            case R.id.btnEndTrip:
                updateRideStatus(Constants.RIDE_STATUS_END, Constants.TRIP_STATE_END_CLICKED);
                // Ending also fetches the fare, so the rider can be sent the amount and the end
                // screen can open.
                getTripDetails();
                break;
        }
    }

    /**
     * Checks the code locally against the request's ride_otp. A match only moves the state to
     * START_CLICKED; nothing is sent.
     */
    private void verifyOtp() {
        String otp = otpView.getText().toString().trim();
        if (otp.isEmpty()) {
            Toast.makeText(this, R.string.enter_otp, Toast.LENGTH_SHORT).show();
        } else if (!otp.equals(request.getRide_otp())) {
            Toast.makeText(this, R.string.wrong_otp, Toast.LENGTH_SHORT).show();
        } else {
            setTripState(Constants.TRIP_STATE_START_CLICKED);
        }
    }

    /**
     * The order is local state first, so the panel changes at once, then the Firebase status node,
     * then the server. No listener is set on the server call, so its reply is not used. Statuses
     * other than cancel and end-by-user written here are ignored by this screen's own trip-status
     * listener.
     */
    private void updateRideStatus(String status, String tripState) {
        setTripState(tripState);
        FirebaseRef.getInstance().getTripStatusReference(reference).setValue(status);
        new DataService(this).changeRideStatusOnServer(new UploadRideStatusOnServer("1.1.1.1", getToken(),
                getEmail(), getDriverId(), getRideId(), status));
    }

    /**
     * Only the first data row is used. An empty or missing list stops the chain and leaves the
     * screen in END_CLICKED.
     */
    private void getTripDetails() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<TripAmountModel>() {
            @Override
            public void onDataSuccess(TripAmountModel response) {
                if (response != null && response.getData() != null && !response.getData().isEmpty())
                    sendAmountToRider(response.getData().get(0));
            }

            @Override
            public void onDataFailiure() {
            }
        });
        dataService.getTripDetailsFromServer(new TripAmountParameter("1.1.1.1", getToken(), getEmail(), getRideId()));
    }

    private void sendAmountToRider(final TripAmountData tripData) {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<RiderServerModel>() {
            @Override
            public void onDataSuccess(RiderServerModel response) {
                // Looks up the rider's reference by req_id and writes the ride amount under it
                // when a reference came back.
                if (response != null && response.getReference() != null)
                    FirebaseRef.getInstance().sendTripAmountDataReference(Constants.AMOUNT, response.getReference())
                            .setValue(tripData.getRideAmount());
                // The end screen opens whether or not a reference was found.
                openEndTrip(tripData);
            }

            @Override
            public void onDataFailiure() {
            }
        });
        dataService.getRiderInformationUsingKey(new RiderModel("1.1.1.1", new RiderData(request.getReq_id())));
    }

    /**
     * Passes the fare, passenger name, ride id, distance and image to the end screen. It then
     * clears the trip before finishing, so a later MapActivity starts idle.
     */
    private void openEndTrip(TripAmountData tripData) {
        Intent intent = new Intent(this, EndTripActivity.class);
        intent.putExtra("amount", tripData.getRideAmount());
        intent.putExtra("passengerName", request.getP_name());
        intent.putExtra("rideid", getRideId());
        intent.putExtra("distance", tripData.getRideDistance());
        intent.putExtra("p_image", request.getP_image());
        backToWaiting();
        startActivity(intent);
        finish();
    }

    private void listenTripStatus() {
        // Keeps a single trip-status listener however many paths call this.
        if (tripStatusListener != null)
            return;
        tripStatusListener = FirebaseRef.getInstance().getTripStatusReference(reference)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The value is compared as an Object, so only String values equal to the
                        // cancel or end-by-user constants match. Every other status, including
                        // this screen's own writes, is ignored.
                        Object status = snapshot.getValue();
                        if (Constants.RIDE_STATUS_CANCEL.equals(status) || Constants.RIDE_STATUS_END_BYUSER.equals(status)) {
                            Toast.makeText(MapActivity.this, R.string.ride_cancelled, Toast.LENGTH_SHORT).show();
                            backToWaiting();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
    }

    /**
     * Stops the trip-status listener, clears the stored state and removes the request node. The
     * null snapshot that follows finds the state empty and changes nothing; TRIP_ID is left in
     * place.
     */
    private void backToWaiting() {
        stopTripStatus();
        setTripState("");
        requestReference().removeValue();
    }

    @OnClick({R.id.riderinfo, R.id.riderinfoinarrived})
    void openRiderInfoDialog() {
        if (request == null)
            return;
        // This activity is passed as the dialog's OnTripCancel listener, whose callback is
        // showCancelTripAlert.
        NewRequestDialog dialog = new NewRequestDialog(this, request);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void showCancelTripAlert() {
        // Nothing is cancelled until the driver confirms; the negative button only closes the
        // alert.
        new AlertDialog.Builder(this)
                .setMessage(R.string.sure_to_cancel_trip)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelTrip();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Cancels on the server first; only a status equal to the string "true" leads to the Firebase
     * cancel write.
     */
    private void cancelTrip() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse response) {
                // the trip status listener then takes the screen back to waiting
                if (response != null && "true".equals(response.getStatus()))
                    FirebaseRef.getInstance().getTripStatusReference(reference).setValue(Constants.RIDE_STATUS_CANCEL);
            }

            @Override
            public void onDataFailiure() {
            }
        });
        dataService.CancelRequestByUser(new CancelRequestOnServer("1.1.1.1", new CancelRequestData(getDriverId(), getRideId())));
    }

    @OnClick({R.id.iv_navigation, R.id.iv_navigation_arrive})
    void openMapNavigation() {
        if (request == null)
            return;
        // Targets the pickup before the trip and the drop once on trip, written as "lat,lng" (for
        // example 12.97,77.59) and appended to the navigation query.
        String point = isOnTrip(getTripState()) ? request.getDrop_lat() + "," + request.getDrop_lng()
                : request.getPickup_lat() + "," + request.getPickup_lng();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.GOOGLEMAPS.GOOGLE_NAVIGATION_QUERY + point));
        // Restricted to the maps app's package; when that app is missing, the
        // ActivityNotFoundException turns into a toast.
        intent.setPackage(Constants.GOOGLEMAPS.GOOGLE_PACKAGE);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_map_app, Toast.LENGTH_SHORT).show();
        }
    }

    /*--------------------------Session and panels--------------------*/

    private void setTripState(String state) {
        // apply updates the in-memory preferences at once, so showTripState reads the new value
        // immediately while the disk write happens later.
        Application.shardPref.edit().putString(Constants.TRIP_STATE, state).apply();
        showTripState();
    }

    private void showTripState() {
        // For ARRIVED_CLICKED, the start layout and OTP layout show and the start button stays
        // hidden; START_CLICKED hides the OTP layout and shows the button. The status button shows
        // only while idle, and the trip data and ETA panels show from REQUEST_ACCEPTED on.
        String state = getTripState();
        boolean inTrip = !state.isEmpty() && !state.equals(Constants.TRIP_STATE_NEW_REQUEST);
        changeStatus.setVisibility(state.isEmpty() ? View.VISIBLE : View.GONE);
        progresslayout.setVisibility(state.equals(Constants.TRIP_STATE_NEW_REQUEST) ? View.VISIBLE : View.GONE);
        arriveNowLayout.setVisibility(state.equals(Constants.TRIP_STATE_REQUEST_ACCEPTED) ? View.VISIBLE : View.GONE);
        boolean otpChecked = state.equals(Constants.TRIP_STATE_START_CLICKED);
        startTripLayout.setVisibility(otpChecked || state.equals(Constants.TRIP_STATE_ARRIVED_CLICKED) ? View.VISIBLE : View.GONE);
        otp_layout.setVisibility(state.equals(Constants.TRIP_STATE_ARRIVED_CLICKED) ? View.VISIBLE : View.GONE);
        startTrip.setVisibility(otpChecked ? View.VISIBLE : View.GONE);
        endTripLayout.setVisibility(isOnTrip(state) ? View.VISIBLE : View.GONE);
        user_trip_data.setVisibility(inTrip ? View.VISIBLE : View.GONE);
        etaLayout.setVisibility(inTrip ? View.VISIBLE : View.GONE);
    }

    private void stopListening() {
        // Used by onStop and setOffline; it removes both listeners so that no callbacks reach a
        // stopped or offline screen.
        if (requestListener != null)
            requestReference().removeEventListener(requestListener);
        requestListener = null;
        stopTripStatus();
    }

    private void stopTripStatus() {
        if (tripStatusListener != null)
            FirebaseRef.getInstance().getTripStatusReference(reference).removeEventListener(tripStatusListener);
        tripStatusListener = null;
    }

    private DatabaseReference requestReference() {
        // This driver's request node, under RIDE_NAME and the reference; removing it is how a
        // request is declined or a trip closed.
        return FirebaseRef.getInstance().getDriverDataReference(Constants.RIDE_NAME, reference);
    }

    private boolean isOnTrip(String state) {
        // ON_TRIP and END_CLICKED both count as on trip, which switches targets to the drop point
        // and shows the end panel.
        return state.equals(Constants.TRIP_STATE_ON_TRIP) || state.equals(Constants.TRIP_STATE_END_CLICKED);
    }

    private boolean isCustomFare() {
        // Reads request directly, so callers need a non-null request.
        return Constants.FARE_TYPE_CUSTOM.equals(request.getFare_type());
    }

    private boolean isOnline() {
        // Only the exact Online constant counts; a missing preference reads as "" and means
        // offline.
        return Constants.OnlineStatus.Online.equals(Application.shardPref.getString(Constants.ONLINE_STATUS, ""));
    }

    private String getTripState() {
        // "" means idle: no request on screen and no trip.
        return Application.shardPref.getString(Constants.TRIP_STATE, "");
    }

    private String getRideId() {
        // Reads "" until an accepted ride stores its id.
        return Application.shardPref.getString(Constants.TRIP_ID, "");
    }

    private String getToken() {
        // These session values are read from preferences on each call, with "" as the default.
        return Application.shardPref.getString("token", "");
    }

    private String getEmail() {
        return Application.shardPref.getString("email", "");
    }

    private String getDriverId() {
        return Application.shardPref.getString("driverid", "");
    }
}
