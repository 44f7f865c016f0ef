package com.garmetra.okg_driver;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.network.RetrofitInstance;
import com.garmetra.okg_driver.view.initial.LoginActivity;
import com.garmetra.okg_driver.view.initial.LoginWithEmail;
import com.garmetra.okg_driver.view.initial.SplashActivity;
import com.garmetra.okg_driver.view.initial.VerifyOtp;
import com.garmetra.okg_driver.view.main.MapActivity;
import com.garmetra.okg_driver.view.partnerscreen.PartnerScreen;
import com.google.android.gms.auth.api.signin.SignInStandInActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.PicassoProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh API server stand-in, with the permissions a user grants. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /** The seed driver of the API server stand-in. */
    protected static final String DRIVER_EMAIL = "driver@example.com";
    protected static final String DRIVER_PASSWORD = "driver123";
    protected static final String DRIVER_PHONE = "9876543210";
    /** The ip field the app itself puts in its requests (MapActivity's getOnlineStatus, CreateAccount's OTP request). */
    protected static final String APP_REQUEST_IP = "1.1.1.1";

    protected final android.app.Application app = RuntimeEnvironment.getApplication();
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(RetrofitInstance.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        // ButterKnife re-enables clicks (a static flag) by a posted message, which the next test would lose.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty(RetrofitInstance.BASE_URL_PROPERTY);
    }

    /** Runs the main looper, with its clock keeping pace, until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 1000) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the server's reply to arrive and be handled. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    /** Waits until the activity starts another, checks which, and returns the intent that starts it. */
    protected static Intent assertStarted(Activity from, Class<? extends Activity> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Waits until the activity starts another, checks which, and opens it as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, assertStarted(from, expected)).setup().get();
    }

    /** Hands the finished child's result to the parent that started it. */
    protected static void returnResult(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    protected static String lastToast() {
        assertNotNull("no toast shown", ShadowToast.getLatestToast());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks once the main looper has caught up (ButterKnife's listeners ignore a click until then). */
    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Focuses the field, types into it and moves the focus on, as a user leaving the field does. */
    protected static void leaveTyped(Activity activity, int field, String text, int nextField) {
        activity.findViewById(field).requestFocus();
        type(activity, field, text);
        activity.findViewById(nextField).requestFocus();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void pickDate(Activity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Picks a picture in the cropper stand-in: a small PNG written to the app's cache. */
    protected static void cropPicture(Activity from) throws IOException {
        cropPicture(from, 64, 48);
    }

    protected static void cropPicture(Activity from, int width, int height) throws IOException {
        CropImageActivity crop = next(from, CropImageActivity.class);
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(from.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(crop.isFinishing());
        returnResult(crop, from);
    }

    protected static String pref(String key) {
        return Application.shardPref.getString(key, "");
    }

    /** Reads a value of the Firebase stand-in once it answers. */
    protected static Object valueAt(DatabaseReference reference) {
        Object[] value = new Object[1];
        boolean[] read = new boolean[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                read[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        waitFor(() -> read[0]);
        return value[0];
    }

    protected static Object valueAt(String path) {
        return valueAt(FirebaseDatabase.getInstance().getReference().child(path));
    }

    protected static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The app from its launcher activity to the partner screen. */
    protected static PartnerScreen partnerScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        idle(3);
        return next(splash, PartnerScreen.class);
    }

    /** The app from its launcher activity to the login screen. */
    protected static LoginActivity loginScreen() {
        PartnerScreen partner = partnerScreen();
        click(partner, R.id.cont);
        return next(partner, LoginActivity.class);
    }

    /** Signs in with a Google account of the device, through the sign-in stand-in, from the login screen. */
    protected static LoginActivity googleSignIn(String email, String name) {
        return googleSignIn(loginScreen(), email, name);
    }

    protected static LoginActivity googleSignIn(LoginActivity login, String email, String name) {
        Account account = new Account(email, "com.google");
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        shadowOf(accounts).addAccount(account);
        accounts.setUserData(account, "displayName", name);
        click(login, R.id.tvGoogle);
        Intent request = shadowOf(login).getNextStartedActivity();
        Activity signIn = Robolectric.buildActivity(SignInStandInActivity.class, request).setup().get();
        shadowOf(login).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        return login;
    }

    protected static void submitEmailSignIn(LoginWithEmail login, String email, String password) {
        type(login, R.id.etUserId, email);
        type(login, R.id.etUserPassword, password);
        click(login, R.id.btnSubmit);
    }

    /** Signs in as the seed driver on the e-mail login screen, checks that it starts the map and returns that intent. */
    protected static Intent signIn() {
        LoginWithEmail login = Robolectric.buildActivity(LoginWithEmail.class).setup().get();
        submitEmailSignIn(login, DRIVER_EMAIL, DRIVER_PASSWORD);
        return assertStarted(login, MapActivity.class);
    }

    /** Types the OTP the server sent to the phone and submits it. */
    protected void enterOtp(VerifyOtp verify, String phone) {
        waitFor(() -> server.otpFor(phone) != null);
        type(verify, R.id.otp_view, server.otpFor(phone));
        click(verify, R.id.btnSubmit);
    }
}
