/*
 * Takes a phone number, asks the server for a one-time code for it, and then opens VerifyOtp. The
 * isType extra chooses the rule: for "login" and "changePassword" the number must already be
 * registered, and for "google" it must not be. On submit, the number is validated and packed into
 * phoneNoVerification, then checked with the server. Only after the expected answer is the OTP
 * request built from that same object and sent. The number and isType are passed on to VerifyOtp.
 */
package com.garmetra.okg_driver.view.initial;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.model.ServerResponse;
import com.garmetra.okg_driver.controller.model.otp.OtpParameter;
import com.garmetra.okg_driver.controller.model.otp.SOtpModel;
import com.garmetra.okg_driver.controller.model.registation.verification.PhoneNo;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;

public class MobileOtp extends AppCompatActivity {
    @BindView(R.id.etPhone)
    EditText etPhone;
    private PhoneNo phoneNoVerification;
    /**
     * Reset to true at the start of each check, so an earlier failure does not carry over.
     */
    private boolean isValid = true;
    OtpParameter otpParameter;
    SOtpModel sOtpModel;
    String isType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_otp);
        ButterKnife.bind(this);
        // Read once at creation; getOtp calls equals on it, so the starting intent must carry this
        // extra.
        isType = getIntent().getStringExtra("isType");
    }

    @OnClick(R.id.btnSubmit)
    void getOtp() {
        if (checkValidations()) {
            // Any isType other than the three checked here makes the click do nothing, even for a
            // valid number.
            if (isType.equals("login") || isType.equals("changePassword")) {
                setDataInPhoneModel();
                checkPhoneNoIsRegisteredOrNot();
            } else if (isType.equals("google")) {
                setDataInPhoneModel();
                checkPhoneNoIsRegisteredOrNotForLoginRegistration();
            }
        }
    }

    // call api to get otp
    private void getOtpFromServer() {
        DataService dataService = new DataService(MobileOtp.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse result) {
                if (result != null) {
                    // On "true" this screen closes, so pressing back on VerifyOtp skips it.
                    if (result.getStatus().equals("true")) {

                        Intent intent = new Intent(MobileOtp.this, VerifyOtp.class);
                        // The number checked and sent the OTP, not the field as it reads now.
                        intent.putExtra("mobile", phoneNoVerification.getPhone());
                        intent.putExtra("isType", isType);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(MobileOtp.this, result.getMessage(), Toast.LENGTH_SHORT).show();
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
        // Reads the phone number from phoneNoVerification, so setDataInPhoneModel must have run
        // first; the email is taken from the "email" preference.
        otpParameter = new OtpParameter(phoneNoVerification.getPhone(), "", Application.shardPref.getString("email", ""));
        sOtpModel = new SOtpModel("1.1.1.1", otpParameter);
    }


    // method is used to check validations on Fields
    private boolean checkValidations() {
        isValid = true;
        // A failure shows a toast; this screen has no error label.
        if (!Validations.isValidMobile(etPhone.getText().toString().trim())) {
            isValid = false;
            Toast.makeText(this, getResources().getString(R.string.please_enter_valid_mobile_no), Toast.LENGTH_SHORT).show();
        }

        return isValid;
    }

    private void setDataInPhoneModel() {
        phoneNoVerification = new PhoneNo("1.1.1.1", "driver", etPhone.getText().toString().trim());
    }

    private void checkPhoneNoIsRegisteredOrNot() {
        DataService dataService = new DataService(MobileOtp.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse result) {
                if (result != null) {
                    // Here status "true" means the number is registered, which is the case login
                    // and password change need.
                    if (result.getStatus().equals("true")) {
                        // The OTP goes to the number just checked, whatever the field holds now.
                        setUpDataInModel();
                        getOtpFromServer();
                    } else {
                        String message = getResources().getString(R.string.no_not_Asscociated);
                        Toast.makeText(MobileOtp.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });

        // The result comes back only through the listener above.
        dataService.VerifyPhoneNo(phoneNoVerification);

    }

    /**
     * Uses the same lookup as checkPhoneNoIsRegisteredOrNot but with the opposite rule.
     */
    private void checkPhoneNoIsRegisteredOrNotForLoginRegistration() {
        DataService dataService = new DataService(MobileOtp.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse result) {
                if (result != null) {
                    // Status "true" means the number is already registered, so the flow stops with
                    // a message. For example, a "google" start with a registered number gets the
                    // toast and no OTP request.
                    if (result.getStatus().equals("true")) {
                        Toast.makeText(MobileOtp.this, getResources().getString(R.string.mobileNO_already_exists), Toast.LENGTH_SHORT).show();
                    } else {
                        setUpDataInModel();
                        getOtpFromServer();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });

        dataService.VerifyPhoneNo(phoneNoVerification);

    }

}
