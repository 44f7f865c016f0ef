/*
 * Robolectric tests of how the driver sign-in screens refuse bad input. Screens are built with
 * open(), filled and clicked through helpers inherited from ServerTest, and judged by what became
 * visible afterwards. A refusal is checked by a shown error TextView or the last toast, together
 * with no next started activity and, for full sign-in attempts, no "token" entry in
 * Application.shardPref. The two permission tests first deny permissions in the shadowed
 * application and then answer the recorded request by hand.
 */
package com.garmetra.okg_driver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.TextView;

import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.view.initial.ChangePassword;
import com.garmetra.okg_driver.view.initial.CreateAccount;
import com.garmetra.okg_driver.view.initial.LoginActivity;
import com.garmetra.okg_driver.view.initial.LoginWithEmail;
import com.garmetra.okg_driver.view.initial.MobileOtp;
import com.garmetra.okg_driver.view.initial.SplashActivity;
import com.garmetra.okg_driver.view.initial.VerifyOtp;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checks the sign-in jobs rest on: field errors, refusals by the server, the permission refusal. */
public class SignInRulesTest extends ServerTest {

    /**
     * Five separate screens are each built fresh, so every form starts empty; the closing loop and
     * dialog check show that no refusal got as far as opening a screen or a dialog.
     */
    @Test
    public void anEmptyOrWrongFieldShowsItsErrorAndSendsNothing() {
        LoginActivity login = open(LoginActivity.class, null);
        // Five digits are expected to fail the mobile-number check, so only the field error
        // appears.
        type(login, R.id.etPhone, "12345");
        click(login, R.id.btnLogin);
        assertError(login, R.id.tvErrUserId, R.string.please_enter_valid_mobile_no);

        LoginWithEmail email = open(LoginWithEmail.class, null);
        // "driver@" has no domain and the password is left empty, so both the e-mail and the
        // password errors must show together.
        type(email, R.id.etUserId, "driver@");
        click(email, R.id.btnSubmit);
        assertError(email, R.id.tvErrUserId, R.string.please_enter_validEmail);
        assertError(email, R.id.tvErrUserPassword, R.string.please_enter_password);

        CreateAccount create = open(CreateAccount.class, null);
        // Submitting with every field empty and the terms box unticked must show all seven field
        // errors at once, and also the terms toast.
        click(create, R.id.btnSignUp);
        assertError(create, R.id.tvErrMsgName, R.string.enter_name);
        assertError(create, R.id.tvErrMsgLastName, R.string.please_enter_Lastname);
        assertError(create, R.id.tvErrMsgEmail, R.string.please_enter_validEmail);
        assertError(create, R.id.tvErrMsgPhone, R.string.Please_enter_mobile_number);
        assertError(create, R.id.tvErrMsgPassword, R.string.please_enter_password);
        assertError(create, R.id.tvErrMsgConfirmPassword, R.string.please_enter_cofirm_password);
        assertError(create, R.id.tvErrHomeLocation, R.string.please_enter_city);
        assertEquals(create.getString(R.string.please_check_tc), lastToast());

        ChangePassword change = open(ChangePassword.class, new Intent().putExtra("phone", DRIVER_PHONE));
        type(change, R.id.etUserPassword, "fresh456");
        // The passwords differ only in the last character, so just the confirm-password mismatch
        // error is expected.
        type(change, R.id.etConfirmPassword, "fresh457");
        click(change, R.id.btnSubmit);
        assertError(change, R.id.tvErrConfirmPassword, R.string.cofirm_password_not_match);

        MobileOtp mobile = open(MobileOtp.class, new Intent().putExtra("isType", "changePassword"));
        type(mobile, R.id.etPhone, "98765");
        // With isType "changePassword" a bad number is reported as a toast, not as a field error.
        click(mobile, R.id.btnSubmit);
        assertEquals(mobile.getString(R.string.please_enter_valid_mobile_no), lastToast());

        for (Activity screen : new Activity[]{login, email, create, change, mobile}) {
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void registrationRefusesATakenPhoneAndEmail() {
        CreateAccount create = open(CreateAccount.class, null);
        leaveTyped(create, R.id.etPhone, DRIVER_PHONE, R.id.etEmail);
        // The taken-number error appears only some time after the field is left, so the test waits
        // for it to show before checking its text.
        waitFor(() -> create.findViewById(R.id.tvErrMsgPhone).isShown());
        assertError(create, R.id.tvErrMsgPhone, R.string.mobileNO_already_exists);
        leaveTyped(create, R.id.etEmail, DRIVER_EMAIL, R.id.etPassword);
        waitFor(() -> create.findViewById(R.id.tvErrMsgEmail).isShown());
        assertError(create, R.id.tvErrMsgEmail, R.string.email_already_exists);

        type(create, R.id.etName, "Ravi");
        type(create, R.id.etLastName, "Kumar");
        type(create, R.id.etPassword, "ravi1234");
        type(create, R.id.etConfirmPassword, "ravi1234");
        type(create, R.id.etHomeLocation, "Pune");
        click(create, R.id.cbCondition);
        // First submit, with the taken phone and e-mail still in place.
        click(create, R.id.btnSignUp);
        settle();
        // A fresh e-mail clears one refusal, but the phone is still the taken one, so the second
        // submit must be refused as well: no next screen and no OTP issued for that number.
        leaveTyped(create, R.id.etEmail, "anil@example.com", R.id.etPassword);
        settle();
        click(create, R.id.btnSignUp);
        settle();
        assertNull(shadowOf(create).getNextStartedActivity());
        assertNull(server.otpFor(DRIVER_PHONE));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        LoginWithEmail email = open(LoginWithEmail.class, null);
        submitEmailSignIn(email, DRIVER_EMAIL, "driver124");
        settle();
        // Compared with a literal, not a string resource, so the toast must match the server's
        // message word for word.
        assertEquals("Invalid e-mail or password", lastToast());
        assertNull(shadowOf(email).getNextStartedActivity());
        // No stored token is what separates a refused sign-in from a completed one.
        assertFalse(Application.shardPref.contains("token"));
    }

    @Test
    public void aWrongOtpIsRefused() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.etPhone, DRIVER_PHONE);
        click(login, R.id.btnLogin);
        VerifyOtp verify = next(login, VerifyOtp.class);
        // Picks a code sure to differ from the issued one: "111111" when the issued OTP happens to
        // be "000000", otherwise "000000".
        type(verify, R.id.otp_view, server.otpFor(DRIVER_PHONE).equals("000000") ? "111111" : "000000");
        click(verify, R.id.btnSubmit);
        settle();
        assertEquals("Invalid OTP", lastToast());
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(Application.shardPref.contains("token"));
    }

    @Test
    public void aBlockedEmailIsRefusedAtGoogleSignIn() {
        LoginActivity login = googleSignIn("blocked@example.com", "Suresh Patil");
        settle();
        assertEquals("blocked", lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Application.shardPref.contains("token"));
    }

    @Test
    public void aFailedEmailCheckAtGoogleSignInClosesTheSpinnerAndSaysSo() {
        LoginActivity login = open(LoginActivity.class, null);
        // The server is stopped after the screen has opened, so only the e-mail check made during
        // Google sign-in meets the failure.
        server.stop();
        googleSignIn(login, DRIVER_EMAIL, "Ravi K");
        settle();
        // getLatestDialog() needs a dialog to have been shown, so this also requires that the
        // spinner appeared before it was closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(login.getString(R.string.no_internet_connection), lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    @Config(shadows = SignInJobsTest.PuneGeocoder.class)
    public void theHomeLocationIsFilledWhenLocationIsAllowedAfterTheFormOpens() {
        // The GPS fix is set before permissions are denied, so a fix exists but cannot be read
        // until the grant; the test expects the PuneGeocoder shadow to turn it into "Pune".
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(18.52, 73.85));
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CreateAccount create = open(CreateAccount.class, null);
        // With the permissions denied the form starts Dexter's activity; the test builds it from
        // that intent and answers its request itself.
        Activity ask = Robolectric.buildActivity(DexterActivity.class, shadowOf(create).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
        // Granting in the shadow before delivering the result lets the app's own permission checks
        // after the callback see the grant too.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> text(create, R.id.etHomeLocation).equals("Pune"));
    }

    @Test
    public void refusingAPermissionAtTheSplashEndsTheApp() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // Activity.requestPermissions starts an activity with this action, which is how
        // Robolectric records that the request was made.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please permit all the permissions", lastToast());
        assertTrue(splash.isFinishing());
        // Even after the looper is let run on, the finishing splash must not open another screen.
        idle(3);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be typed into; a null intent lets Robolectric supply a default one.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertError(Activity screen, int id, int message) {
        TextView error = screen.findViewById(id);
        // View.isShown() is false when the view or any ancestor is not visible, so an error hidden
        // by its container also fails here.
        assertTrue(error.isShown());
        assertEquals(screen.getString(message), error.getText().toString());
    }
}
