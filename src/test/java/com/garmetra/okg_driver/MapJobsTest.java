/*
 * Drives the map screen through the driver's job flow: going online and offline, receiving,
 * declining, accepting and timing out requests, arrival, the OTP check, starting and ending a
 * trip, the receipt, cancellation from either side, the navigation hand-off, the menu and
 * recreation. Each test signs in against the API server that ServerTest starts. It opens
 * MapActivity through openMap, so closeMaps can tear the screen down afterwards. The rider's side
 * is played by ask, which writes a request map under NODE in the Firebase database. Results are
 * read back through valueAt, pref and lastToast, while waitFor runs the main looper until
 * asynchronous replies have been handled.
 */
package com.garmetra.okg_driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.media.service.BackgroundService;
import com.garmetra.okg_driver.view.EndTripActivity;
import com.garmetra.okg_driver.view.main.BankAccount;
import com.garmetra.okg_driver.view.main.DocumentActivity;
import com.garmetra.okg_driver.view.main.DocumentDetail;
import com.garmetra.okg_driver.view.main.EarningActivity;
import com.garmetra.okg_driver.view.main.MapActivity;
import com.garmetra.okg_driver.view.main.ProfileActivity;
import com.garmetra.okg_driver.view.main.SchedulingActivity;
import com.garmetra.okg_driver.view.main.dialoge.NewRequestDialog;
import com.garmetra.okg_driver.view.main.wallet.WalletActivity;
import com.garmetra.okg_driver.view.termAndCondirion.Language;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapJobsTest extends ServerTest {

    /**
     * The database path under which this driver's request ("name") and accept state
     * ("accept/status", "accept/trip_id") live; it matches the reference drv1 that the seed driver
     * signs in with.
     */
    private static final String NODE = "okgdriver/drv1/";
    /**
     * Written into every request as ride_otp and typed back by the tests that start a trip; any
     * other entry, such as 9999, is refused.
     */
    private static final String OTP = "4321";

    /**
     * Every controller opened through openMap, in order, so closeMaps can destroy each one and a
     * test can recreate the first map through index 0.
     */
    private final List<ActivityController<MapActivity>> maps = new ArrayList<>();

    /**
     * Runs before each test so that no request or accept node left by an earlier test fires the
     * map's listeners.
     */
    @Before
    public void clearFirebase() {
        FirebaseDatabase.getInstance().getReference().removeValue();
    }

    /**
     * Tears down every map a test opened, so their services and listeners do not outlive it.
     */
    @After
    public void closeMaps() {
        for (ActivityController<MapActivity> map : maps) {
            // Only maps still alive are driven through pause, stop and destroy, so a map that is
            // already destroyed is not taken through its lifecycle a second time.
            if (!map.get().isDestroyed()) map.pause().stop().destroy();
        }
    }

    @Test
    public void goesOnlineWithItsServiceAndGeoFirePointThenOffline() {
        MapActivity map = online();
        // Going online must start BackgroundService, which is read from the application's queue of
        // started services.
        assertEquals(BackgroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("Go offline", text(map, R.id.changeStatus));
        // A location broadcast makes the map store a point under drivers_location/auto/drv1, whose
        // "l" entry is the [latitude, longitude] pair.
        sendLocation(18.52, 73.85);
        assertEquals(Arrays.asList(18.52, 73.85), ((Map<?, ?>) valueAt("drivers_location/auto/drv1")).get("l"));

        map.findViewById(R.id.changeStatus).performClick();
        // Going offline is asynchronous, so the test waits for the label to flip before checking
        // its effects.
        waitFor(() -> "Go online".equals(text(map, R.id.changeStatus)));
        assertEquals(BackgroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Going offline keeps the point but zeroes it: "l" becomes [0, 0] as longs.
        assertEquals(Arrays.asList(0L, 0L), ((Map<?, ?>) valueAt("drivers_location/auto/drv1")).get("l"));
        assertEquals(Constants.OnlineStatus.Offline, pref(Constants.ONLINE_STATUS));
    }

    @Test
    public void declinesOneRequestAndAcceptsTheNext() {
        MapActivity map = online();
        // Any id other than REQ1002 makes ask send a fixed-fare request, and receiving it sets
        // TRIP_STATE to the new-request state.
        ask(map, "REQ1003");
        assertEquals(Constants.TRIP_STATE_NEW_REQUEST, pref(Constants.TRIP_STATE));
        // Closing the panel declines the request: the map removes the request node and shows the
        // status button again.
        map.findViewById(R.id.close).performClick();
        waitFor(() -> map.findViewById(R.id.changeStatus).isShown());
        assertNull(valueAt(NODE + "name"));

        accept(map, "REQ1001");
        assertEquals("Asha Rao", text(map, R.id.txtRiderName));
        // Accepting writes both the accepted status and a non-empty trip id, and that id equals
        // the TRIP_ID preference.
        assertEquals(Constants.RIDE_STATUS_REQUEST_ACCEPTED, valueAt(NODE + "accept/status"));
        assertEquals(pref(Constants.TRIP_ID), valueAt(NODE + "accept/trip_id"));
        assertFalse(pref(Constants.TRIP_ID).isEmpty());
        // This point equals the pickup coordinates written by ask, so the panel shows zero
        // distance and zero duration in its own formats.
        sendLocation(18.5236, 73.8414);
        assertEquals("0.0km", text(map, R.id.tv_distance));
        assertEquals("0h 0m 0s", text(map, R.id.tv_duration));
    }

    @Test
    public void runsACustomFareTripToTheServersReceiptAndBackToTheMap() {
        MapActivity map = online();
        // REQ1002 is the custom-fare request, which carries an empty fare_amount, so the amount
        // field must be shown for the driver to fill in.
        ask(map, "REQ1002");
        assertTrue(map.findViewById(R.id.enterAmount).isShown());
        type(map, R.id.enterAmount, "250");
        map.findViewById(R.id.tv_accept).performClick();
        waitFor(() -> map.findViewById(R.id.arrive_layout).isShown());
        // Each step reveals the next layout in turn: arrive, then the OTP entry, then start, then
        // end trip.
        map.findViewById(R.id.btnArriveNow).performClick();
        assertTrue(map.findViewById(R.id.otp__layout).isShown());
        type(map, R.id.otp_view, OTP);
        map.findViewById(R.id.checkOtp).performClick();
        map.findViewById(R.id.btnStartTrip).performClick();
        assertTrue(map.findViewById(R.id.end_trip__layout).isShown());
        // Starting the trip moves the accept status to on-trip.
        assertEquals(Constants.RIDE_STATUS_ON_TRIP, valueAt(NODE + "accept/status"));
        map.findViewById(R.id.btnEndTrip).performClick();

        // Ending the trip starts EndTripActivity, which next builds the way the system would.
        EndTripActivity receipt = next(map, EndTripActivity.class);
        // The receipt shows the typed amount with a leading space, the rupee sign and two
        // decimals, and the same 250.00 is stored under the rider's Amount node.
        assertEquals(" \u20B9 250.00", text(receipt, R.id.trip_amount));
        assertEquals("Vikram Shah", text(receipt, R.id.trip_rider_name));
        assertEquals("250.00", valueAt("okgpassenger/rider_vikram/Amount"));
        receipt.findViewById(R.id.btnGoMap).performClick();
        // The receipt's button starts a fresh map, which is opened through openMap so that it is
        // torn down too.
        MapActivity back = openMap(assertStarted(receipt, MapActivity.class));
        assertTrue(back.findViewById(R.id.changeStatus).isShown());
        assertEquals("Go offline", text(back, R.id.changeStatus));
        // Back on the map the driver is still online, TRIP_STATE is cleared to an empty string,
        // and the request node is gone.
        assertEquals("", pref(Constants.TRIP_STATE));
        assertNull(valueAt(NODE + "name"));
        ((Toolbar) back.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_wallet, 0);
        WalletActivity wallet = next(back, WalletActivity.class);
        // The wallet balance arrives asynchronously, so the test waits for the expected text
        // instead of reading it at once.
        waitFor(() -> " \u20B9 700.00".equals(text(wallet, R.id.tvWallet)));
    }

    @Test
    public void theReceiptSaysWhenTheEndOfTheRideCannotBeSent() {
        signIn();
        // The server is stopped after sign-in, so the ride-end call from the receipt fails; settle
        // gives that failure time to surface as the no-connection toast.
        server.stop();
        Robolectric.buildActivity(EndTripActivity.class, new Intent().putExtra("rideid", "R1")).setup();
        settle();
        assertEquals(app.getString(R.string.no_internet_connection), lastToast());
    }

    @Test
    public void riderInfoShowsTheRiderCallsAndCancelsTheTrip() {
        MapActivity map = online();
        accept(map, "REQ1001");
        // The rider-info dialog shows the requesting rider, and its call row starts a dial intent
        // for the phone number sent in the request.
        map.findViewById(R.id.riderinfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Asha Rao", text(info, R.id.ridername));
        info.findViewById(R.id.calllayout).performClick();
        Intent call = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:9811112222"), call.getData());

        // Cancelling asks for confirmation first; the positive button is clicked and the looper
        // idled so that its handler runs.
        info.findViewById(R.id.cancellay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> map.findViewById(R.id.changeStatus).isShown());
        // A cancel from the driver writes the cancel status and returns the map to the waiting
        // state, with a toast.
        assertEquals(Constants.RIDE_STATUS_CANCEL, valueAt(NODE + "accept/status"));
        assertEquals("The ride was cancelled", lastToast());

        // A NewRequestDialog built without a request shows an empty rider name, and its call row
        // only toasts because there is no number to dial.
        NewRequestDialog empty = new NewRequestDialog(map);
        empty.show();
        assertEquals("", text(empty, R.id.ridername));
        empty.findViewById(R.id.calllayout).performClick();
        assertEquals("Number not register", lastToast());
    }

    @Test
    public void navigationToastsWithoutGoogleMapsAndHandsThePickupToIt() throws Exception {
        // With checkActivities on, starting an activity that nothing resolves fails, so the first
        // tap finds no navigation app and toasts.
        shadowOf(app).checkActivities(true);
        MapActivity map = online();
        accept(map, "REQ1001");
        map.findViewById(R.id.iv_navigation).performClick();
        assertEquals("No map app is installed", lastToast());
        shadowOf(Looper.getMainLooper()).idle();

        // Registers an activity in GOOGLE_PACKAGE with a VIEW filter for the google.navigation
        // scheme, so that the second tap's intent resolves.
        ComponentName maps = new ComponentName(Constants.GOOGLEMAPS.GOOGLE_PACKAGE, "com.google.android.maps.MapsActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("google.navigation");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, filter);
        map.findViewById(R.id.iv_navigation).performClick();
        Intent navigation = shadowOf(map).getNextStartedActivity();
        assertEquals(Constants.GOOGLEMAPS.GOOGLE_PACKAGE, navigation.getPackage());
        // The navigation target is the pickup point from ask, written as latitude,longitude.
        assertEquals(Uri.parse("google.navigation:q=18.5236,73.8414"), navigation.getData());
    }

    @Test
    public void menuOpensTheAccountScreens() {
        MapActivity map = openMap(signIn());
        Toolbar toolbar = map.findViewById(R.id.toolbar);
        // The two arrays are paired by index: each menu item must be handled (so
        // performIdentifierAction returns true) and must start the screen at the same position.
        int[] items = {R.id.menu_profile, R.id.menu_document, R.id.menu_bank, R.id.menu_earning,
                R.id.menu_scheduling, R.id.menu_wallet, R.id.menu_language};
        Class<?>[] screens = {ProfileActivity.class, DocumentActivity.class, BankAccount.class, EarningActivity.class,
                SchedulingActivity.class, WalletActivity.class, Language.class};
        Intent started = null;
        for (int i = 0; i < items.length; i++) {
            assertTrue(toolbar.getMenu().performIdentifierAction(items[i], 0));
            started = shadowOf(map).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // Returning RESULT_OK from the last started screen (Language) makes the map recreate
        // itself, so the first controller now holds a new instance.
        shadowOf(map).receiveResult(started, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(maps.get(0).get() != map);
    }

    @Test
    public void theTripPanelAndRequestComeBackAfterRecreate() {
        MapActivity map = online();
        accept(map, "REQ1001");
        // Reaches the point where the OTP has been accepted but the trip has not started, which is
        // the state that recreate must restore.
        map.findViewById(R.id.btnArriveNow).performClick();
        type(map, R.id.otp_view, OTP);
        map.findViewById(R.id.checkOtp).performClick();
        maps.get(0).recreate();
        MapActivity again = maps.get(0).get();
        // After recreate the start-trip panel is rebuilt: the rider's name is filled in again, the
        // start button is shown, and both the status button and the OTP entry stay hidden.
        waitFor(() -> "Asha Rao".equals(text(again, R.id.txtRiderName_StartTrip)));
        assertTrue(again.findViewById(R.id.begin_start__layout).isShown());
        assertFalse(again.findViewById(R.id.changeStatus).isShown());
        assertTrue(again.findViewById(R.id.btnStartTrip).isShown());
        assertFalse(again.findViewById(R.id.otp__layout).isShown());
    }

    @Test
    public void goingOnlineIsRefusedWhileADocumentIsNotApproved() throws Exception {
        MapActivity map = openMap(signIn());
        // Uploads one document with a number, a validity date and a cropped picture; the detail
        // screen finishes once the server has replied.
        DocumentDetail detail = Robolectric.buildActivity(DocumentDetail.class, new Intent(app, DocumentDetail.class)
                .putExtra("docId", "1").putExtra("docName", "Driving Licence")).setup().get();
        type(detail, R.id.etDocNo, "DL-1420110012345");
        pickDate(detail, R.id.etValid, 2020, Calendar.JANUARY, 31);
        assertEquals("2020-01-31", text(detail, R.id.etValid));
        detail.findViewById(R.id.chooseFile).performClick();
        cropPicture(detail);
        detail.findViewById(R.id.continuebut).performClick();
        waitFor(detail::isFinishing);

        // With that document on file the server refuses to let the driver go online: the test gets
        // a toast, the label does not change and no service is started.
        map.findViewById(R.id.changeStatus).performClick();
        settle();
        assertEquals("Your documents are not approved yet", lastToast());
        assertEquals("Go online", text(map, R.id.changeStatus));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aCustomFareIsNotAcceptedWithoutAnAmount() {
        MapActivity map = online();
        ask(map, "REQ1002");
        // Accepting a custom-fare request with an empty amount only toasts. The request panel
        // stays open and no accept status is written.
        map.findViewById(R.id.tv_accept).performClick();
        settle();
        assertEquals("Enter amount", lastToast());
        assertTrue(map.findViewById(R.id.progresslayout).isShown());
        assertNull(valueAt(NODE + "accept/status"));
    }

    @Test
    public void theTripStartsOnlyWithTheRidersOtp() {
        MapActivity map = online();
        accept(map, "REQ1001");
        map.findViewById(R.id.btnArriveNow).performClick();
        // An empty OTP and a wrong OTP each get their own toast. The start button stays hidden and
        // the status remains the arrived state set by the arrive step.
        map.findViewById(R.id.checkOtp).performClick();
        assertEquals("Please enter the OTP", lastToast());
        type(map, R.id.otp_view, "9999");
        map.findViewById(R.id.checkOtp).performClick();
        assertEquals("Wrong OTP", lastToast());
        assertFalse(map.findViewById(R.id.btnStartTrip).isShown());
        assertEquals(Constants.RIDE_STATUS_DRIVER_ARRIVED, valueAt(NODE + "accept/status"));
    }

    @Test
    public void anUnansweredRequestIsDeclinedWhenItsCountdownEnds() {
        MapActivity map = online();
        ask(map, "REQ1001");
        // The request is still shown after 29 seconds and is gone after 31, so its countdown ends
        // somewhere in that window; on expiry the request is declined just as close does.
        idle(29);
        assertTrue(map.findViewById(R.id.progresslayout).isShown());
        idle(2);
        assertNull(valueAt(NODE + "name"));
        assertTrue(map.findViewById(R.id.changeStatus).isShown());
        assertEquals("", pref(Constants.TRIP_STATE));
    }

    @Test
    public void theRidersCancelTakesTheDriverBackToWaiting() {
        MapActivity map = online();
        accept(map, "REQ1001");
        // Plays the rider cancelling by writing the cancel status directly; the map's listener
        // then hides the trip panel, toasts and removes the request node.
        FirebaseDatabase.getInstance().getReference().child(NODE + "accept/status").setValue(Constants.RIDE_STATUS_CANCEL);
        waitFor(() -> map.findViewById(R.id.changeStatus).isShown());
        assertEquals("The ride was cancelled", lastToast());
        assertFalse(map.findViewById(R.id.arrive_layout).isShown());
        assertNull(valueAt(NODE + "name"));
    }

    private MapActivity openMap(Intent start) {
        // setup takes the map through create, start and resume; its controller is recorded so the
        // newest map is the last entry.
        maps.add(Robolectric.buildActivity(MapActivity.class, start).setup());
        return maps.get(maps.size() - 1).get();
    }

    /**
     * Signs in, opens the map and taps the status button, waiting until the ONLINE_STATUS
     * preference reads Online.
     */
    private MapActivity online() {
        MapActivity map = openMap(signIn());
        map.findViewById(R.id.changeStatus).performClick();
        waitFor(() -> Constants.OnlineStatus.Online.equals(pref(Constants.ONLINE_STATUS)));
        return map;
    }

    /** The rider's app writes the request node for this driver. */
    private void ask(MapActivity map, String reqId) {
        // REQ1002 selects the custom-fare rider; every other id gets the fixed-fare rider.
        boolean custom = reqId.equals("REQ1002");
        Map<String, Object> request = new HashMap<>();
        request.put("req_id", reqId);
        request.put("p_name", custom ? "Vikram Shah" : "Asha Rao");
        request.put("p_phone", custom ? "9822223333" : "9811112222");
        // The rider image is served by the test's API server on its current port, so the image
        // load never leaves the machine.
        request.put("p_image", "http://127.0.0.1:" + server.port() + (custom ? "/riders/vikram.png" : "/riders/asha.png"));
        request.put("pickup_address", "FC Road, Pune");
        request.put("pickup_lat", 18.5236);
        request.put("pickup_lng", 73.8414);
        request.put("drop_address", "Baner, Pune");
        request.put("drop_lat", 18.5590);
        request.put("drop_lng", 73.7868);
        request.put("item", "Parcel");
        request.put("is_schedule", "0");
        request.put("fare_type", custom ? Constants.FARE_TYPE_CUSTOM : Constants.FARE_TYPE_FIXED);
        // A custom fare carries an empty amount, which the driver must fill in before accepting.
        request.put("fare_amount", custom ? "" : "380.00");
        request.put("ride_otp", OTP);
        // Writing the request under NODE + "name" is what the map listens for; ask returns once
        // the request panel is shown.
        FirebaseDatabase.getInstance().getReference().child(NODE + "name").setValue(request);
        waitFor(() -> map.findViewById(R.id.progresslayout).isShown());
    }

    private void accept(MapActivity map, String reqId) {
        ask(map, reqId);
        map.findViewById(R.id.tv_accept).performClick();
        waitFor(() -> map.findViewById(R.id.arrive_layout).isShown());
    }

    private void sendLocation(double latitude, double longitude) {
        // The broadcast is limited to the app's own package and carries the Location under the
        // same key as its action; idling the main looper delivers it to the receivers.
        app.sendBroadcast(new Intent(Constants.MY_LOCATION).setPackage(app.getPackageName())
                .putExtra(Constants.MY_LOCATION, location(latitude, longitude)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Dialog counterpart of ServerTest's text, which only takes an Activity.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
