/*
 * Drives the login screen, which offers a phone-number login and a Google sign-in. The phone path
 * validates the number, asks the server whether it is registered, then requests an OTP and opens
 * `VerifyOtp`. The Google path gets the account's email, checks it with the server, stores the
 * returned session in `Application.shardPref`, then sends the stored Firebase token to the server
 * and opens `MapActivity`. Request models are kept in fields and must be built before the call
 * that sends them; the progress HUD is shown when Google sign-in starts and is dismissed in the
 * Google-flow branches. Other links open the email login, registration or password-reset screens.
 */
package com.garmetra.okg_driver.view.initial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.model.ServerResponse;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseSeverModel;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseTokenResponse;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseTokendata;
import com.garmetra.okg_driver.controller.model.login.GoogleLogin;
import com.garmetra.okg_driver.controller.model.otp.OtpParameter;
import com.garmetra.okg_driver.controller.model.otp.SOtpModel;
import com.garmetra.okg_driver.controller.model.registation.verification.Email;
import com.garmetra.okg_driver.controller.model.registation.verification.PhoneNo;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;
import com.garmetra.okg_driver.view.main.MapActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Each server call creates a fresh `DataService` with a single listener, and the listeners chain
 * into the next step.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * A request code that `onActivityResult` matches to recognise the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 3;
    private Uri pic;

    /**
     * Created once in `onCreate` before any click can show it. It is shown in `openGoogleLogin`
     * and dismissed in the Google-flow branches.
     */
    private KProgressHUD kProgressHUD;

    /**
     * Built by `setUpModel` and sent by `updateTokenOnServer`, so those two must run in that
     * order.
     */
    private FirebaseTokendata firebaseTokendata;
    private FirebaseSeverModel firebaseSeverModel;

    /*Variables*/
    private SharedPreferences.Editor session;
    /**
     * Created in `onCreate` and used only to build the sign-in intent.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Built by `setUpDataInModel` from `phoneNoVerification` and sent by `getOtpFromServer`.
     */
    private OtpParameter otpParameter;
    private SOtpModel sOtpModel;
    /**
     * Set from the input field by `setDataInPhoneModel`. The registration check sends it, and the
     * OTP callbacks later read its phone number.
     */
    private PhoneNo phoneNoVerification;
    /**
     * Built from the Google account's email just before `verifyEmail` sends it.
     */
    Email emailVerification;

    /**
     * Null until `ButterKnife.bind` runs in `onCreate`.
     */
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvErrUserId)
    TextView errUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must follow `setContentView`, since the lookup searches the inflated layout. It also
        // wires the `@OnClick` and `@OnTextChanged` methods below.
        ButterKnife.bind(this);

        setUpProgressBar();

        // `requestEmail` is needed because `handleSignInResult` reads the account's email, which
        // is not returned without that scope.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    private void setUpProgressBar() {
        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getResources().getString(R.string.please_wait))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    @OnClick(R.id.tvEmail)
    public void moveToEmailLogin() {
        Intent intent = new Intent(LoginActivity.this, LoginWithEmail.class);
        startActivity(intent);
    }

    @OnClick(R.id.tvRegisterNow)
    public void moveToCreateAccount() {
        Intent intent = new Intent(LoginActivity.this, CreateAccount.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_forgot_password)
    public void moveToForgotPassword() {
        Intent intent = new Intent(LoginActivity.this, MobileOtp.class);
        // The `isType` extra tells `MobileOtp` which flow it is serving; this class also sends
        // "google" there and "login" to `VerifyOtp`.
        intent.putExtra("isType", "changePassword");
        startActivity(intent);
    }

    @OnClick(R.id.btnLogin)
    public void loginWithApi() {
        if (checkValidations()) {
            // The phone model must be built before the check, because
            // `checkPhoneNoIsRegisteredOrNot` sends `phoneNoVerification`.
            setDataInPhoneModel();
            checkPhoneNoIsRegisteredOrNot();
        }
    }

    /**
     * Reads `driverid`, `token` and `email` from preferences, so the Google session must already
     * be written; `apply` updates the in-memory preferences at once, so these reads see it.
     */
    private void setUpModel(String fbaseToken) {
        firebaseTokendata = new FirebaseTokendata(Application.shardPref.getString("driverid", ""), "driver", fbaseToken);
        firebaseSeverModel = new FirebaseSeverModel("1.1.1.1", Application.shardPref.getString("token", ""), Application.shardPref.getString("email", ""), firebaseTokendata);
    }

    private void updateTokenOnServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<FirebaseTokenResponse>() {
            @Override
            public void onDataSuccess(FirebaseTokenResponse firebaseTokenResponse) {
                // Success needs a non-null response with a true status. The screen then finishes
                // so that Back does not return to login; any other result only hides the HUD.
                if (firebaseTokenResponse != null && firebaseTokenResponse.getStatus()) {
                    Intent intent = new Intent(LoginActivity.this, MapActivity.class);
                    LoginActivity.this.startActivity(intent);
                    kProgressHUD.dismiss();
                    LoginActivity.this.finish();
                } else {
                    kProgressHUD.dismiss();
                }
            }

            @Override
            public void onDataFailiure() {
                kProgressHUD.dismiss();
                Toast.makeText(LoginActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
        dataService.saveFirebaseTokenOnServer(firebaseSeverModel);
    }

    /**
     * Copies the server's login result into preferences under the keys that `setUpModel` and later
     * screens read.
     */
    private void saveDataInSessionUsingGoogleLogin(GoogleLogin model) {
        session = Application.shardPref.edit();
        session.putString("driverid", String.valueOf(model.getUid()));
        session.putString("did", String.valueOf(model.getUid()));
        session.putString("token", model.getToken());
        session.putString("did", model.getUid());
        session.putString("email", model.getUname());
        session.putString(Constants.Pref.reference, model.getNodeRefKey());
        session.putString("drivername", model.getName());
        session.putString("profilePic", model.getProfileImg());
        session.apply();
    }

    private boolean checkValidations() {
        // Starts as false, so only a number that passes `Validations.isValidMobile` returns true.
        boolean valid = false;
        if (!Validations.isValidMobile(etPhone.getText().toString())) {
            valid = false;
            // The error stays visible until the user edits the field, when `removeUserIdError`
            // hides it.
            errUserId.setText(R.string.please_enter_valid_mobile_no);
            errUserId.setVisibility(View.VISIBLE);
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Fires on every change, including deleting to empty, so the error disappears at the first
     * edit after a failed validation.
     */
    @OnTextChanged(R.id.etPhone)
    public void removeUserIdError() {
        errUserId.setText(null);
        errUserId.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvGoogle)
    void openGoogleLogin() {
        // The HUD is shown before the sign-in screen opens. A non-OK result dismisses it in
        // `onActivityResult`; otherwise the `verifyEmail` callbacks do.
        kProgressHUD.show();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, a cancelled sign-in returns a non-OK result, and the HUD is dismissed only
        // if it is still showing.
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);

            }
        } else {
            if (kProgressHUD.isShowing()) {
                kProgressHUD.dismiss();
            }
        }

    }

    private void handleSignInResult(GoogleSignInResult result) {
        // Any exception here, such as a missing account, is only logged, and a result that is not
        // a success does nothing.
        try {
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                String personName = acct.getDisplayName();
                String emailId = acct.getEmail();
                // The email model must be set before `verifyEmail`, which sends it; the local name
                // and email are saved right after the request is issued.
                setDataInEmailModel(emailId);
                verifyEmail();
                saveDataInSession(personName, emailId);
            }
        } catch (Exception e) {
            Log.w("jdoe", "signInResult:failed code=" + e);
        }
    }

    private void setDataInEmailModel(String email) {
        emailVerification = new Email("1.1.1.1", "driver", email);
    }

    private void verifyEmail() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<GoogleLogin>() {
            @Override
            public void onDataSuccess(GoogleLogin googleLogin) {
                // A true status logs the user in. A false status with message "blocked" shows that
                // message; any other false status sends the user to `MobileOtp` in "google" mode.
                if (googleLogin != null) {
                    if (googleLogin.getStatus()) {
                        saveDataInSessionUsingGoogleLogin(googleLogin);
                        // Uses the Firebase token stored under `Constants.Pref.firebaseToken`, or
                        // an empty string if none is stored.
                        setUpModel(Application.shardPref.getString(Constants.Pref.firebaseToken, ""));
                        updateTokenOnServer();
                    } else {
                        if (googleLogin.getMessage().equals("blocked")) {
                            Toast.makeText(LoginActivity.this, googleLogin.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(LoginActivity.this, MobileOtp.class);
                            intent.putExtra("isType","google");
                            startActivity(intent);
                        }
                        kProgressHUD.dismiss();
                    }
                } else {
                    kProgressHUD.dismiss();
                }
            }

            @Override
            public void onDataFailiure() {
                kProgressHUD.dismiss();
                Toast.makeText(LoginActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
        dataService.VerifyEmail(emailVerification);
    }

    private void saveDataInSession(String personName, String emailId) {
        session = Application.shardPref.edit();
        session.putString("email", emailId);
        session.putString("drivername", personName);
        session.apply();
    }

    /**
     * Here the status is a string compared with "true", unlike the boolean statuses in the Google
     * flow. A true status opens `VerifyOtp` with the phone number; otherwise the server's message
     * is shown.
     */
    private void getOtpFromServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {
                if (serverResponse != null) {
                    if (serverResponse.getStatus().equals("true")) {
                        Intent intent = new Intent(LoginActivity.this, VerifyOtp.class);
                        intent.putExtra("mobile", phoneNoVerification.getPhone());
                        intent.putExtra("isType", "login");
                        startActivity(intent);
                    } else {
                        Toast.makeText(LoginActivity.this, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getOtpFromServer(sOtpModel);
    }

    private void setUpDataInModel() {
        // Only the phone number is filled in; the other two parameters are empty strings.
        otpParameter = new OtpParameter(phoneNoVerification.getPhone(), "", "");
        sOtpModel = new SOtpModel("1.1.1.1", otpParameter);
    }

    /**
     * If the server reports the number as registered, the OTP request is built and sent; otherwise
     * a "not associated" message is shown.
     */
    private void checkPhoneNoIsRegisteredOrNot() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {
                if (serverResponse != null) {
                    if (serverResponse.getStatus().equals("true")) {
                        // Builds `sOtpModel` before `getOtpFromServer` sends it.
                        setUpDataInModel();
                        getOtpFromServer();
                    } else {
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.no_not_Asscociated), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.VerifyPhoneNo(phoneNoVerification);
    }

    private void setDataInPhoneModel() {
        // The number is trimmed here, but `checkValidations` checked the untrimmed text.
        phoneNoVerification = new PhoneNo("1.1.1.1", "driver", etPhone.getText().toString().trim());
    }
}
