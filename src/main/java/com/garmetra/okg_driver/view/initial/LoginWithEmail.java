/*
 * Signs a driver in with an email and password. A click on submit checks both fields, builds the
 * request model and calls the login service. A positive reply is written to shared preferences,
 * and those values then feed a second request that sends the stored push token to the server. Only
 * when that second reply is positive does the screen open MapActivity and close itself. Typing in
 * either field hides that field's error label, and each request model is built into a field just
 * before the call that reads it.
 */
package com.garmetra.okg_driver.view.initial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseSeverModel;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseTokenResponse;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseTokendata;
import com.garmetra.okg_driver.controller.model.login.LoginModel;
import com.garmetra.okg_driver.controller.model.login.SData;
import com.garmetra.okg_driver.controller.model.login.SLoginModel;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;
import com.garmetra.okg_driver.view.main.MapActivity;

public class LoginWithEmail extends AppCompatActivity {
    @BindView(R.id.etUserId)
    EditText etUserId;
    @BindView(R.id.etUserPassword)
    EditText etUserPassword;
    @BindView(R.id.tvErrUserId)
    TextView errUserId;
    @BindView(R.id.tvErrUserPassword)
    TextView errUserPassword;

    /**
     * Built by setDataInModel just before loginApi sends it; it holds serverData.
     */
    private SLoginModel sLoginModel;

    private SData serverData;

    private SharedPreferences.Editor session;

    /**
     * Built by setUpModel from the values that saveDataInSession has just stored, then read by
     * updateTokenOnServer.
     */
    private FirebaseSeverModel firebaseSeverModel;
    private FirebaseTokendata firebaseTokendata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_email);
        ButterKnife.bind(this);
    }

    /**
     * Checks both fields even when the first fails, so both error labels can show at once. The
     * email is trimmed before it is checked, while the password's emptiness is judged on the raw
     * text; setDataInModel then sends the trimmed password.
     */
    private boolean checkValidations() {
        boolean isValid = true;
        if (!Validations.isValidEmail(etUserId.getText().toString().trim())) {
            errUserId.setText(R.string.please_enter_validEmail);
            errUserId.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (Validations.isEmpty(etUserPassword.getText().toString())) {
            errUserPassword.setText(R.string.please_enter_password);
            errUserPassword.setVisibility(View.VISIBLE);
            isValid = false;
        }


        return isValid;
    }

    @OnClick(R.id.btnSubmit)
    public void loginWithApi() {
        // When a check fails, nothing is sent; the labels set by checkValidations stay until the
        // user types.
        if (checkValidations()) {
            setDataInModel();
            loginApi();
        }
    }

    private void setDataInModel() {
        // The values are read from the fields again here, so they are the text as it stands at the
        // moment of the click.
        serverData = new SData(etUserId.getText().toString().trim(), etUserPassword.getText().toString().trim());
        sLoginModel = new SLoginModel("1.1.1.1", serverData);
    }

    // call Api
    private void loginApi() {
        DataService dataService = new DataService(LoginWithEmail.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<LoginModel>() {
            @Override
            public void onDataSuccess(LoginModel response) {
                if (response != null) {
                    // Status is a string here and must equal "true" exactly; "True" or "false"
                    // both take the toast branch and show the server's message.
                    if (response.getStatus().equals("true")) {
                        // save data in shared preferences
                        saveDataInSession(response);
                        // This must run after saveDataInSession, because setUpModel reads
                        // driverid, token and email back from the same preferences. apply updates
                        // the in-memory values at once, so these reads see the new login.
                        setUpModel(Application.shardPref.getString(Constants.Pref.firebaseToken, ""));
                        // send updated token to server
                        updateTokenOnServer();
                    } else {
                        Toast.makeText(LoginWithEmail.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });

        dataService.loginApi(sLoginModel);
    }

    // method to save response in session
    private void saveDataInSession(LoginModel loginModel) {
        // The driver id is stored under both "driverid" and "did"; setUpModel reads "driverid".
        // The stored "email" is the address typed, not a value from the reply.
        session = Application.shardPref.edit();
        session.putString("driverid", String.valueOf(loginModel.getDid()));
        session.putString("did", String.valueOf(loginModel.getDid()));
        session.putString("token", loginModel.getToken());
        session.putString("did", loginModel.getDid());
        session.putString("email", etUserId.getText().toString().trim());
        session.putString(Constants.Pref.reference, loginModel.getReferenceKey());
        session.putString("drivername", loginModel.getName());
        session.putString("profilePic", loginModel.getProfile_img());
        session.apply();
    }

    private void setUpModel(String firebaseToken) {
        // The role is fixed as "driver"; the driver id and the push token come from preferences.
        firebaseTokendata = new FirebaseTokendata(Application.shardPref.getString("driverid", ""), "driver", firebaseToken);
        firebaseSeverModel = new FirebaseSeverModel("1.1.1.1", Application.shardPref.getString("token", ""), Application.shardPref.getString("email", ""), firebaseTokendata);
    }

    private void updateTokenOnServer() {
        DataService dataService = new DataService(LoginWithEmail.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<FirebaseTokenResponse>() {
            @Override
            public void onDataSuccess(FirebaseTokenResponse response) {
                if (response != null) {
                    // getStatus is a boolean on this reply; when it is false, the user stays on
                    // this screen and no message is shown.
                    if (response.getStatus()) {
                        Intent cab_main = new Intent(LoginWithEmail.this, MapActivity.class);
                        startActivity(cab_main);
                        // finish removes this screen, so pressing back on the map does not return
                        // to the login form.
                        finish();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });

        dataService.saveFirebaseTokenOnServer(firebaseSeverModel);
    }

    @OnTextChanged(R.id.etUserId)
    public void removeUserIdError() {
        // GONE hides the label and frees its space in the layout until checkValidations shows it
        // again.
        errUserId.setText(null);
        errUserId.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.etUserPassword)
    public void removePasswordError() {
        errUserPassword.setText(null);
        errUserPassword.setVisibility(View.GONE);
    }


    @OnClick(R.id.backButton)
    void clickBackButton() {
        // Behaves the same as the system back action.
        onBackPressed();
    }
}
