/*
 * Checks a one-time code sent to the mobile number from the intent, then takes an action chosen by
 * the "isType" extra: it opens password change, or it logs in by number, registers, or logs in
 * with Google. The last three store the returned session in shared preferences, build a token
 * request from those stored values, send the saved Firebase token to the server, and open the map
 * on success. Each request model must be built by its setter just before the matching API call,
 * because the calls read only those fields. Two countdown timers run side by side: a 10-minute
 * code validity display and a 1-minute lockout on resending.
 */
package com.garmetra.okg_driver.view.initial;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.model.ServerResponse;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseSeverModel;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseTokenResponse;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseTokendata;
import com.garmetra.okg_driver.controller.model.login.LoginModel;
import com.garmetra.okg_driver.controller.model.login.SData;
import com.garmetra.okg_driver.controller.model.login.SLoginModel;
import com.garmetra.okg_driver.controller.model.otp.OtpParameter;
import com.garmetra.okg_driver.controller.model.otp.SOtpModel;
import com.garmetra.okg_driver.controller.model.registation.RegistrationModel;
import com.garmetra.okg_driver.controller.model.registation.SRegistrationData;
import com.garmetra.okg_driver.controller.model.registation.SRegistrationModel;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;
import com.garmetra.okg_driver.view.main.MapActivity;

public class VerifyOtp extends AppCompatActivity {
    /**
     * Both come from intent extras; isType is compared with "changePassword", "login", "create" or
     * "google" after a successful check, and any other value only shows the server message.
     */
    String mobileNo, isType;
    OtpParameter otpParameter;
    /**
     * Rebuilt by setDataInModel before every verify or resend, so it always carries the current
     * pin text.
     */
    SOtpModel sOtpModel;
    @BindView(R.id.otp_view)
    PinView otpView;
    @BindView(R.id.clearPin)
    ImageView clearPin;
    /**
     * cTimer drives the validity text, and buttonTimer disables the resend link while it runs.
     */
    private CountDownTimer cTimer, buttonTimer;
    @BindView(R.id.resendOtp)
    TextView resendOtp;
    @BindView(R.id.validOtp)
    TextView validOtp;
    /**
     * True only after cTimer finishes; resendOtp restarts the validity countdown only then.
     */
    boolean isTimeComplete = false;
    private SLoginModel sLoginModel;
    private SData serverData;
    private SRegistrationData sRegistrationData;
    private SRegistrationModel sRegistrationModel;
    private FirebaseSeverModel firebaseSeverModel;
    private SharedPreferences.Editor session;
    private FirebaseTokendata firebaseTokendata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        ButterKnife.bind(this);
        mobileNo = getIntent().getStringExtra("mobile");
        isType = getIntent().getStringExtra("isType");
        otpView.addTextChangedListener(mTextEditorWatcher);
        // Both countdowns start when the screen opens, on the assumption that a code has just been
        // sent.
        startTimer();
        startTimerForButton();
    }

    @OnClick(R.id.btnSubmit)
    void verfyOtp() {
        if (checkValidations()) {
            setDataInModel();
            verifyOtpONServer();
        }
    }

    @OnClick(R.id.clearPin)
    void clearPin() {
        // Clearing the text fires the watcher, which hides the clear icon again.
        otpView.setText(null);
    }

    //verify the entered OTP on server
    private void verifyOtpONServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse model) {
                if (model != null) {
                    // Status is compared as the string "true"; any other value shows the server
                    // message and stays here.
                    if (model.getStatus().equals("true")) {

                        if (isType.equals("changePassword")) {
                            Intent intent = new Intent(VerifyOtp.this, ChangePassword.class);
                            // finishAffinity closes this screen and the ones under it, so Back
                            // from ChangePassword leaves the app instead of returning to the code
                            // entry.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("phone", mobileNo);
                            startActivity(intent);
                            finishAffinity();
                        } else if (isType.equals("login")) {
                            setDataInLoginModel();
                            loginApi();
                        } else if (isType.equals("create")) {
                            setUpDataInModel();
                            registerApi();
                        } else if (isType.equals("google")) {
                            setDataInGoogleLoginModel();
                            loginApiWithGoogle();
                        }
                        // Shown right after the follow-up request starts, before its reply, for
                        // every successful check.
                        Toast.makeText(VerifyOtp.this, model.getMessage(), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(VerifyOtp.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.verifyOtp(sOtpModel);
    }

    private void setDataInModel() {
        // The third field is always empty here; the code is the raw pin text with no length check.
        otpParameter = new OtpParameter(mobileNo, otpView.getText().toString(), "");
        sOtpModel = new SOtpModel("1.1.1.1", otpParameter);
    }

    private boolean checkValidations() {
        boolean isValid = true;
        // Only emptiness is checked, so a partly typed code is still sent to the server.
        if (Validations.isEmpty(otpView.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.enter_otp), Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        return isValid;
    }

    private void setDataInLoginModel() {
        // Number login sends only the mobile number that was verified.
        serverData = new SData(mobileNo);
        sLoginModel = new SLoginModel("1.1.1.1", serverData);

    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving at once.
        showbackOption();
    }

    void startTimer() {


        // 10 × 60000 = 600000 ms with a tick each 1000 ms; at 125000 ms left the text shows 125
        // seconds as formatted by Validations.
        cTimer = new CountDownTimer(10 * 60000, 1000) {
            public void onTick(long millisUntilFinished) {
                isTimeComplete = false;
                validOtp.setText(getResources().getString(R.string.otp_valid_For) + " "
                        + Validations.stringForTimeinSecond((int) (millisUntilFinished / 1000)));

            }

            public void onFinish() {
                isTimeComplete = true;
                validOtp.setText(getResources().getString(R.string.otp_expire));
            }
        };
        cTimer.start();

    }

    void startTimerForButton() {
        // 60000 ms lockout; the link stays disabled on every tick and turns into the resend label
        // when the timer finishes.
        buttonTimer = new CountDownTimer(1 * 60000, 1000) {
            public void onTick(long millisUntilFinished) {
                resendOtp.setEnabled(false);
                resendOtp.setText(Validations.stringForTimeinSecondMin((int) (millisUntilFinished / 1000)));

            }

            public void onFinish() {

                resendOtp.setEnabled(true);
                resendOtp.setText(getResources().getString(R.string.resend_otp));

            }
        };
        buttonTimer.start();

    }


    //cancel timer
    void cancelTimer() {
        if (cTimer != null)
            cTimer.cancel();
    }

    //cancel timer
    void cancelButtonTimer() {
        if (buttonTimer != null)
            buttonTimer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        cancelButtonTimer();
    }

    //text change listener on the edittext
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                clearPin.setVisibility(View.VISIBLE);
            } else {
                clearPin.setVisibility(View.INVISIBLE);
            }

        }

        public void afterTextChanged(Editable s) {
        }
    };

    @OnClick(R.id.resendOtp)
    public void resendOtp() {
        if (isTimeComplete) {
            cancelTimer();
            startTimer();
        }
        if (buttonTimer != null) {

            cancelButtonTimer();


        }
        startTimerForButton();
        setDataInModel();
        getOtpFromServer();
    }

    private void getOtpFromServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse model) {
                if (model != null) {
                    // Only failures are reported; a successful resend relies on the restarted
                    // timers for feedback.
                    if (!model.getStatus().equals("true")) {
                        Toast.makeText(VerifyOtp.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getOtpFromServer(sOtpModel);
    }

    /**
     * Leaving needs an explicit Yes; Cancel only dismisses the dialog.
     */
    public void showbackOption() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.cancel_verification));
        builder.setMessage(getResources().getString(R.string.sure_toCancel_verification));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Calls the superclass method directly, because calling this class's onBackPressed
                // would just show the dialog again.
                VerifyOtp.super.onBackPressed();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // Not cancelable, so tapping outside or pressing Back cannot dismiss it without a choice.
        alertDialog.setCancelable(false);
        alertDialog.show();
        // Buttons exist only after show(), so the colours must be set after it.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.bloodRed));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_green));

    }

    private void setUpDataInModel() {
        // Every field except the password extra is read from shared preferences under these keys;
        // a missing key becomes an empty string.
        sRegistrationData = new SRegistrationData(Application.shardPref.getString("drivername", ""),
                Application.shardPref.getString(Constants.Pref.lastName, ""),
                Application.shardPref.getString("email", ""),
                Application.shardPref.getString("phoneNum", ""),
                Application.shardPref.getString(Constants.Pref.altPhone, ""),
                getIntent().getStringExtra("password"),
                Application.shardPref.getString("address", ""));
        sRegistrationModel = new SRegistrationModel(Application.shardPref.getString("email", ""), "1.1.1.1", sRegistrationData);
    }

    private void registerApi() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<RegistrationModel>() {
            @Override
            public void onDataSuccess(RegistrationModel model) {
                if (model != null) {
                    if (model.getStatus().equals("true")) {
                        // The session is saved first because apply() updates preferences in memory
                        // at once, and setUpModel then reads the new driver id, token and email
                        // from them.
                        saveDataInSession(model);
                        setUpModel(Application.shardPref.getString(Constants.Pref.firebaseToken, ""));
                        updateTokenOnServer();
                    } else {
                        Toast.makeText(VerifyOtp.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.signUpUser(sRegistrationModel);
    }


    /**
     * Stores the returned pid under both "driverid" and "did", together with the session token,
     * name, email and picture used by later screens.
     */
    private void saveDataInSession(RegistrationModel model) {
        session = Application.shardPref.edit();
        session.putString("driverid", String.valueOf(model.getPid()));
        session.putString("did", String.valueOf(model.getPid()));
        session.putString(Constants.Pref.reference, model.getReference());
        session.putString("token", model.getToken());
        session.putString("drivername", model.getName());
        session.putString("email", model.getUname());
        session.putString("profilePic", model.getProfile_img());
        session.apply();
    }

    /**
     * in login api as soon as the call successful save in session
     */

    private void loginApi() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<LoginModel>() {
            @Override
            public void onDataSuccess(LoginModel model) {
                if (model != null) {
                    if (model.getStatus().equals("true")) {
                        setDataInSession(model);
                        setUpModel(Application.shardPref.getString(Constants.Pref.firebaseToken, ""));
                        updateTokenOnServer();
                    } else {
                        Toast.makeText(VerifyOtp.this, model.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.loginApiWithNo(sLoginModel);
    }

    private void setDataInSession(LoginModel model) {
        // Same keys as the registration session, filled from the login reply's did, reference key
        // and user name.
        session = Application.shardPref.edit();
        session.putString("driverid", String.valueOf(model.getDid()));
        session.putString("did", String.valueOf(model.getDid()));
        session.putString(Constants.Pref.reference, model.getReferenceKey());
        session.putString("token", model.getToken());
        session.putString("email", model.getuName());
        session.putString("drivername", model.getName());
        session.putString("profilePic", model.getProfile_img());
        session.apply();
    }


    private void setDataInGoogleLoginModel() {
        // The name and email come from preferences and are paired with the verified mobile number.
        serverData = new SData(Application.shardPref.getString("drivername", ""),
                mobileNo, Application.shardPref.getString("email", ""));
        sLoginModel = new SLoginModel("1.1.1.1", serverData);

    }

    private void loginApiWithGoogle() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<LoginModel>() {
            @Override
            public void onDataSuccess(LoginModel model) {
                if (model != null) {
                    if (model.getStatus().equals("true")) {
                        saveDataInSessionwithLogin(model);
                        setUpModel(Application.shardPref.getString(Constants.Pref.firebaseToken, ""));
                        updateTokenOnServer();
                    } else {
                        Toast.makeText(VerifyOtp.this, model.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.loginApiWithGoogle(sLoginModel);
    }

    private void saveDataInSessionwithLogin(LoginModel model) {
        // Unlike the other session savers, this one writes no "email", so setUpModel reads the
        // email already in preferences; of the two "did" writes, the later one wins.
        session = Application.shardPref.edit();
        session.putString("driverid", String.valueOf(model.getDid()));
        session.putString("did", String.valueOf(model.getDid()));
        session.putString("token", model.getToken());
        session.putString("did", model.getDid());
        session.putString(Constants.Pref.reference, model.getReferenceKey());
        session.putString("drivername", model.getName());
        session.putString("profilePic", model.getProfile_img());
        session.apply();
    }


    /**
     * Pairs the stored driver id, the role "driver" and the Firebase token, then wraps them with
     * the session token and email just saved.
     */
    private void setUpModel(String token) {
        firebaseTokendata = new FirebaseTokendata(Application.shardPref.getString("driverid", ""),
                "driver", token);
        firebaseSeverModel = new FirebaseSeverModel("1.1.1.1", Application.shardPref.getString("token", ""),
                Application.shardPref.getString("email", ""), firebaseTokendata);

    }


    /**
     * Only a true status opens the map; a false status or a failed request leaves the user on this
     * screen with no message.
     */
    private void updateTokenOnServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<FirebaseTokenResponse>() {
            @Override
            public void onDataSuccess(FirebaseTokenResponse model) {
                if (model != null && model.getStatus()) {
                    Intent startIntent = new Intent(VerifyOtp.this, MapActivity.class);
                    startActivity(startIntent);
                    // Clears this screen and the ones under it, so Back from the map does not
                    // return to code entry.
                    finishAffinity();
                }
            }

            @Override
            public void onDataFailiure() {
            }
        });
        dataService.saveFirebaseTokenOnServer(firebaseSeverModel);
    }

}
