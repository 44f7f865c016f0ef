/*
 * Walks the start and sign-in screens against the API server. It covers the splash and partner
 * screen, phone, e-mail and Google sign-in, registration with its availability checks, the
 * password reset, the OTP screen's timers, and the bundled terms. Each path is driven through the
 * helpers in ServerTest, reading the server's OTP through enterOtp. Every successful path ends on
 * MapActivity, and assertSignedIn then checks the session preferences written there. PuneGeocoder
 * replaces the device geocoder for the registration test, so that the last known location resolves
 * to a locality name.
 */
package com.garmetra.okg_driver;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.model.PartnerModel;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.view.initial.ChangePassword;
import com.garmetra.okg_driver.view.initial.CreateAccount;
import com.garmetra.okg_driver.view.initial.LoginActivity;
import com.garmetra.okg_driver.view.initial.LoginWithEmail;
import com.garmetra.okg_driver.view.initial.MobileOtp;
import com.garmetra.okg_driver.view.initial.SplashActivity;
import com.garmetra.okg_driver.view.initial.VerifyOtp;
import com.garmetra.okg_driver.view.main.MapActivity;
import com.garmetra.okg_driver.view.partnerscreen.PartnerScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, partner screen, the sign-ins, registration, password reset, OTP screen, terms. */
public class SignInJobsTest extends ServerTest {

    @Test
    public void splashOpensThePartnerScreenWithTheServersImage() {
        // The splash screen fetches the partner data from the server and hands it to PartnerScreen
        // as the "data" extra; its image URL points at the test server's port.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PartnerScreen partner = next(splash, PartnerScreen.class);
        PartnerModel data = partner.getIntent().getParcelableExtra("data");
        assertEquals("http://127.0.0.1:" + server.port() + "/partner.png", data.getImg());
        ImageView image = partner.findViewById(R.id.partnerImage);
        // The picture loads asynchronously, so the test waits until a bitmap is in place before
        // checking its width.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(96, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The splash also stores a Firebase token in the preferences and finishes itself.
        assertFalse(pref(Constants.Pref.firebaseToken).isEmpty());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void continueOpensLoginOrTheMapWithASession() {
        PartnerScreen partner = partnerScreen();
        click(partner, R.id.cont);
        next(partner, LoginActivity.class);
        assertTrue(partner.isFinishing());

        // Any non-empty "token" preference counts as a session, so the same Continue button now
        // opens the map instead of login.
        Application.shardPref.edit().putString("token", "t").apply();
        partner = partnerScreen();
        click(partner, R.id.cont);
        next(partner, MapActivity.class);
    }

    @Test
    public void phoneLoginWithTheServersOtp() {
        LoginActivity login = loginScreen();
        type(login, R.id.etPhone, DRIVER_PHONE);
        click(login, R.id.btnLogin);
        VerifyOtp verify = next(login, VerifyOtp.class);
        // The code typed here is the one the server generated for the phone, read back through
        // enterOtp.
        enterOtp(verify, DRIVER_PHONE);
        next(verify, MapActivity.class);
        assertSignedIn("1", "drv1", DRIVER_EMAIL, "Ravi Kumar");
    }

    @Test
    public void emailLogin() {
        LoginActivity login = loginScreen();
        click(login, R.id.tvEmail);
        LoginWithEmail email = next(login, LoginWithEmail.class);
        submitEmailSignIn(email, DRIVER_EMAIL, DRIVER_PASSWORD);
        next(email, MapActivity.class);
        assertSignedIn("1", "drv1", DRIVER_EMAIL, "Ravi Kumar");
    }

    @Test
    public void googleSignInWithAKnownEmailOpensTheMap() {
        // The name in the preferences comes from the server's record for the known e-mail, not
        // from the account's display name given here.
        LoginActivity login = googleSignIn(DRIVER_EMAIL, "Ravi K");
        next(login, MapActivity.class);
        assertSignedIn("1", "drv1", DRIVER_EMAIL, "Ravi Kumar");
    }

    @Test
    public void googleSignInWithANewEmailVerifiesAPhoneAndSignsUp() {
        // An e-mail the server does not know sends the driver to phone verification, after which
        // the server creates a new driver with id 3 and reference drv3.
        LoginActivity login = googleSignIn("neha@example.com", "Neha Joshi");
        MobileOtp mobile = next(login, MobileOtp.class);
        type(mobile, R.id.etPhone, "9812345678");
        click(mobile, R.id.btnSubmit);
        VerifyOtp verify = next(mobile, VerifyOtp.class);
        enterOtp(verify, "9812345678");
        next(verify, MapActivity.class);
        assertSignedIn("3", "drv3", "neha@example.com", "Neha Joshi");
    }

    @Test
    @Config(shadows = PuneGeocoder.class)
    public void registration() {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(18.52, 73.85));
        LoginActivity login = loginScreen();
        click(login, R.id.tvRegisterNow);
        CreateAccount create = next(login, CreateAccount.class);
        // The home-location field is filled from the geocoder's locality once the location is
        // read.
        waitFor(() -> text(create, R.id.etHomeLocation).equals("Pune"));

        type(create, R.id.etName, "Neha");
        type(create, R.id.etLastName, "Joshi");
        // Moving the focus off the phone and e-mail fields triggers their availability checks;
        // settle waits for the replies, and both error labels must stay hidden.
        leaveTyped(create, R.id.etPhone, "9812345678", R.id.etEmail);
        leaveTyped(create, R.id.etEmail, "neha@example.com", R.id.etPassword);
        type(create, R.id.etPassword, "neha1234");
        type(create, R.id.etConfirmPassword, "neha1234");
        settle();
        assertFalse(create.findViewById(R.id.tvErrMsgPhone).isShown());
        assertFalse(create.findViewById(R.id.tvErrMsgEmail).isShown());
        // The terms dialog is opened and closed before the box is ticked, as a user would do.
        click(create, R.id.tvCondition);
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        click(create, R.id.cbCondition);
        click(create, R.id.btnSignUp);
        VerifyOtp verify = next(create, VerifyOtp.class);
        enterOtp(verify, "9812345678");
        next(verify, MapActivity.class);
        assertSignedIn("3", "drv3", "neha@example.com", "Neha Joshi");
        // The password is not kept in the preferences after sign-up, yet the new credentials still
        // sign in by e-mail.
        assertFalse(Application.shardPref.contains("password"));
        LoginWithEmail again = Robolectric.buildActivity(LoginWithEmail.class).setup().get();
        submitEmailSignIn(again, "neha@example.com", "neha1234");
        assertStarted(again, MapActivity.class);
    }

    @Test
    public void forgotPasswordThenTheNewPasswordLogsIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forgot_password);
        MobileOtp mobile = next(login, MobileOtp.class);
        type(mobile, R.id.etPhone, DRIVER_PHONE);
        click(mobile, R.id.btnSubmit);
        VerifyOtp verify = next(mobile, VerifyOtp.class);
        // A verified reset code leads to ChangePassword. After the change the app returns to
        // login, and only the new password is used to sign in.
        enterOtp(verify, DRIVER_PHONE);
        ChangePassword change = next(verify, ChangePassword.class);
        type(change, R.id.etUserPassword, "fresh456");
        type(change, R.id.etConfirmPassword, "fresh456");
        click(change, R.id.btnSubmit);
        login = next(change, LoginActivity.class);
        click(login, R.id.tvEmail);
        LoginWithEmail email = next(login, LoginWithEmail.class);
        submitEmailSignIn(email, DRIVER_EMAIL, "fresh456");
        next(email, MapActivity.class);
    }

    @Test
    public void otpScreenCountsDownResendsClearsAndAsksBeforeLeaving() {
        LoginActivity login = loginScreen();
        type(login, R.id.etPhone, DRIVER_PHONE);
        click(login, R.id.btnLogin);
        VerifyOtp verify = next(login, VerifyOtp.class);
        TextView valid = verify.findViewById(R.id.validOtp);
        TextView resend = verify.findViewById(R.id.resendOtp);
        // One second in, both timers read as asserted, and resend stays disabled until its minute
        // has run out; after 61 seconds resend is enabled, and after 601 the validity line shows
        // the expiry text.
        idle(1);
        assertEquals("OTP valid for 09:58", valid.getText().toString());
        assertEquals("00:58", resend.getText().toString());
        assertFalse(resend.isEnabled());
        idle(60);
        assertEquals("Resend OTP", resend.getText().toString());
        assertTrue(resend.isEnabled());
        idle(540);
        assertEquals(verify.getString(R.string.otp_expire), valid.getText().toString());

        String first = server.otpFor(DRIVER_PHONE);
        // Resending restarts both timers and disables resend again, and the server issues a code
        // different from the first one.
        click(verify, R.id.resendOtp);
        idle(1);
        assertEquals("OTP valid for 09:58", valid.getText().toString());
        assertFalse(resend.isEnabled());
        waitFor(() -> !first.equals(server.otpFor(DRIVER_PHONE)));

        View clear = verify.findViewById(R.id.clearPin);
        // The clear button becomes visible once digits are typed; clearing empties the field and
        // makes the button INVISIBLE rather than GONE.
        type(verify, R.id.otp_view, "12");
        assertEquals(View.VISIBLE, clear.getVisibility());
        click(verify, R.id.clearPin);
        assertEquals("", text(verify, R.id.otp_view));
        assertEquals(View.INVISIBLE, clear.getVisibility());

        // Back asks for confirmation and does not finish the screen by itself; only the positive
        // button, once the looper runs, finishes it.
        verify.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(verify.getString(R.string.sure_toCancel_verification), shadowOf(ask).getMessage().toString());
        assertFalse(verify.isFinishing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(verify.isFinishing());
    }

    @Test
    public void termsLinkShowsTheBundledTerms() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tvRegisterNow);
        CreateAccount create = next(login, CreateAccount.class);
        click(create, R.id.tvCondition);
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = dialog.findViewById(R.id.webView);
        // The dialog loads the bundled index.html from the assets, whose text is checked
        // separately for its heading.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = create.getAssets().open("index.html")) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("Terms and Conditions"));
        }
        dialog.findViewById(R.id.close).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    /** The device's geocoder: the locality of a point in Pune. */
    @Implements(Geocoder.class)
    public static class PuneGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            if (Math.abs(latitude - 18.52) < 0.2 && Math.abs(longitude - 73.85) < 0.2) {
                Address address = new Address(Locale.US);
                address.setLocality("Pune");
                found.add(address);
            }
            return found;
        }
    }

    /**
     * A sign-in must leave a non-empty token and the same driver id under both "driverid" and
     * "did", along with the reference, e-mail and driver name sent by the server.
     */
    private static void assertSignedIn(String driverId, String reference, String email, String name) {
        assertFalse(pref("token").isEmpty());
        assertEquals(driverId, pref("driverid"));
        assertEquals(driverId, pref("did"));
        assertEquals(reference, pref(Constants.Pref.reference));
        assertEquals(email, pref("email"));
        assertEquals(name, pref("drivername"));
    }
}
