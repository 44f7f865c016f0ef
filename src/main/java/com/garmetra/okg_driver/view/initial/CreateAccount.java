/*
 * Registration screen for a driver account, which gathers name, last name, phone, alternate phone,
 * email, password, confirmation and home location. Each text field shows its live length, and any
 * edit hides that field's error label. When the phone or email field loses focus with valid input,
 * the value is sent to the server, and the reply sets a flag that can block registration. After
 * fine-location permission is granted through Dexter, a Google API client connects and the last
 * known location is geocoded into the home-location field. Pressing register runs all checks,
 * writes the details to shared preferences, requests an OTP and opens VerifyOtp.
 */
package com.garmetra.okg_driver.view.initial;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.model.ServerResponse;
import com.garmetra.okg_driver.controller.model.login.GoogleLogin;
import com.garmetra.okg_driver.controller.model.otp.OtpParameter;
import com.garmetra.okg_driver.controller.model.otp.SOtpModel;
import com.garmetra.okg_driver.controller.model.registation.verification.Email;
import com.garmetra.okg_driver.controller.model.registation.verification.PhoneNo;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;
import com.garmetra.okg_driver.view.termAndCondirion.TermsCondition;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The activity passes itself as connection callbacks and failure listener to the Google API client
 * it builds, so connection events come back to onConnected and onConnectionFailed here.
 */
public class CreateAccount extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * ButterKnife fills these views in onCreate, so they are null before ButterKnife.bind runs and
     * must not be used earlier.
     */
    @BindView(R.id.etName) EditText etName;
    @BindView(R.id.etPhone) EditText etPhone;
    @BindView(R.id.etEmail) EditText etEmail;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.etConfirmPassword) EditText etConfirmPassword;
    @BindView(R.id.etHomeLocation) EditText etHomeLocation;
    /**
     * Counter labels hold the current character count of their matching field, set by the
     * TextWatchers registered in setListener.
     */
    @BindView(R.id.tvPasswordCount) TextView tvPasswordCount;
    @BindView(R.id.tvPhoneConfirmCount) TextView tvPasswordConfirmCount;
    @BindView(R.id.tvPhoneCount) TextView tvPhoneCount;
    @BindView(R.id.tvNameCount) TextView tvNameCount;
    @BindView(R.id.tvEmailCount) TextView tvEmailCount;
    @BindView(R.id.tvAltPhoneCount) TextView altPhoneCount;
    @BindView(R.id.tvLastNameCount) TextView lastNameCount;
    @BindView(R.id.tvErrMsgName) TextView errName;
    @BindView(R.id.tvErrMsgPhone) TextView errPhone;
    @BindView(R.id.tvErrMsgEmail) TextView errEmail;
    @BindView(R.id.tvErrMsgPassword) TextView errPassword;
    @BindView(R.id.tvErrMsgConfirmPassword) TextView errConfirmPassword;
    @BindView(R.id.tvErrHomeLocation) TextView errHomeLocation;
    @BindView(R.id.tvErrMsgAltPhone) TextView errMsgAltPhone;
    @BindView(R.id.tvErrMsgLastName) TextView errMsgLastName;
    /**
     * Terms checkbox; its state is copied into isChecked, which checkValidations reads.
     */
    @BindView(R.id.cbCondition) CheckBox checkBox;
    @BindView(R.id.tvHeaderName) TextView tvHeaderName;
    @BindView(R.id.etAltPhone) EditText etAltPhone;
    @BindView(R.id.etLastName) EditText lastName;

    /**
     * Built together in setUpDataInModel right before getOtpFromServer sends sOtpModel.
     */
    private OtpParameter otpParameter;
    /**
     * Editor obtained from Application.shardPref each time saveDataInSession runs.
     */
    private SharedPreferences.Editor session;
    private SOtpModel sOtpModel;


    /**
     * Stays null until location permission is granted, so onStart and onPause check for null
     * before using it.
     */
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private Location lastLocation;
    /**
     * Locality name from the latest geocoded position; it is also written into etHomeLocation.
     */
    private String currentlocation;
    /**
     * Mirrors the terms checkbox; false until the user ticks it.
     */
    boolean isChecked =false;

    /**
     * Request bodies rebuilt each time the phone or email field loses focus with valid input.
     */
    PhoneNo phoneNoVerification;
    Email emailVerification;
    /**
     * Both start true so registration is not blocked before any server check has run. A reply with
     * status true sets a flag to false, which stops checkValidations from passing until a later
     * check for that field returns another status; editing the field alone does not reset it.
     */
    boolean isPhoneVerified =true;
    boolean isEmailVerified =true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is set and views are bound before the permission request, the
        // listeners and the header text use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        ButterKnife.bind(this);
        startLocationButtonClick();
        setListener();
        setOnFocusChangeListener();
        tvHeaderName.setText(getString(R.string.create_account));
        // Keeps the isChecked field in step with the checkbox; the parameter of the same name
        // shadows it, hence the CreateAccount.this qualifier.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CreateAccount.this.isChecked=isChecked;
            }
        });
    }

    /**
     * The server checks run only when a field loses focus, not on every keystroke.
     */
    private void setOnFocusChangeListener() {
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                    if(!hasFocus){
                        // An empty field is skipped on blur so leaving it blank shows no error
                        // yet; checkValidations reports it when register is pressed.
                        if(etPhone.getText().toString().length()>0){
                            if(Validations.isValidMobile(etPhone.getText().toString())){
                                // The model must be set first because verifyPhone sends
                                // phoneNoVerification as it stands.
                                setDataInPhoneModel();
                                 verifyPhone();
                            }else{
                                errPhone.setVisibility(View.VISIBLE);
                                errPhone.setText(getString(R.string.please_enter_mobile_no));
                            }
                        }
                    }
            }
        });

        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    if(etEmail.getText().toString().length()>0){
                        if(Validations.isValidEmail(etEmail.getText().toString())){
                            // Same order as for phone: build emailVerification, then send it.
                            setDataInEmailModel();
                            verifyEmail();
                        }else{
                            errEmail.setVisibility(View.VISIBLE);
                            errEmail.setText(getString(R.string.please_enter_validEmail));
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a fixed first string, the role string "driver" and the trimmed email.
     */
    private void setDataInEmailModel()  {
        emailVerification = new Email("1.1.1.1","driver",etEmail.getText().toString().trim());
    }

    private void setDataInPhoneModel() {
        phoneNoVerification =new PhoneNo("1.1.1.1","driver",etPhone.getText().toString().trim());
    }
    /**
     * Asks the server whether the phone number is already registered. The reply comes back through
     * the listener and only updates isPhoneVerified and the phone error label. A status of the
     * string "true" shows the already-exists message and blocks registration.
     */
    private void verifyPhone(){
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {
                if(serverResponse!=null){
                    if(serverResponse.getStatus().equals("true")){
                        isPhoneVerified =false;
                        errPhone.setVisibility(View.VISIBLE);
                        errPhone.setText(getString(R.string.mobileNO_already_exists));
                    }else{
                        isPhoneVerified =true;
                    }
                }

            }

            // On failure the flag keeps its previous value, so a number that earlier passed or
            // failed stays that way.
            @Override
            public void onDataFailiure() {

            }
        });
        dataService.VerifyPhoneNo(phoneNoVerification);
    }
    /**
     * Same flow as verifyPhone, except the reply is a GoogleLogin whose getStatus is used directly
     * as a boolean; true means the email already exists.
     */
    private void verifyEmail(){
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<GoogleLogin>() {
            @Override
            public void onDataSuccess(GoogleLogin serverResponse) {
                if(serverResponse!=null){
                    if(serverResponse.getStatus()){
                        isEmailVerified =false;
                        errEmail.setVisibility(View.VISIBLE);
                        errEmail.setText(getString(R.string.email_already_exists));
                    }else{
                        isEmailVerified =true;
                    }
                }

            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.VerifyEmail(emailVerification);
    }

    /**
     * Links each field to its own counter watcher; the home-location field has no counter.
     */
    private void setListener() {
        etName.addTextChangedListener(mNameEditorWatcher);
        etPhone.addTextChangedListener(mPhoneEditorWatcher);
        etEmail.addTextChangedListener(mEmailEditorWatcher);
        etPassword.addTextChangedListener(mPasswordEditorWatcher);
        etConfirmPassword.addTextChangedListener(mConfirmPasswordEditorWatcher);
        etAltPhone.addTextChangedListener(AltPhoneEditorWatcher);
        lastName.addTextChangedListener(lastNameEditorWatcher);

    }
    /**
     * Nothing is saved or sent unless every check passes. The details are saved before the OTP
     * request, so shared preferences hold them even if the server then refuses the OTP.
     */
    @OnClick(R.id.btnRegister)
    void registerUser(){
        if (checkValidations()){
            saveDataInSession();
            setUpDataInModel();
            getOtpFromServer();
        }
    }

    /**
     * Stores the trimmed profile fields under fixed keys and the two Constants.Pref keys. The
     * password is not stored here; getOtpFromServer passes it to VerifyOtp as an Intent extra.
     */
    private void saveDataInSession() {
        session = Application.shardPref.edit();
        session.putString("email",etEmail.getText().toString().trim());
        session.putString("drivername",etName.getText().toString().trim());
        session.putString("phoneNum",etPhone.getText().toString().trim());
        session.putString("address",etHomeLocation.getText().toString().trim());
        session.putString(Constants.Pref.lastName,lastName.getText().toString().trim());
        session.putString(Constants.Pref.altPhone,etAltPhone.getText().toString().trim());
        // apply writes in the background, so the method returns without waiting for storage.
        session.apply();
    }

    @OnClick(R.id.tvTermsCondi)
    void openTermAndConditionDialoge(){
        FragmentManager fm = getSupportFragmentManager();
        // Shows the terms dialog with an empty fragment tag.
        new TermsCondition().show(fm, "");
    }
    private void setUpDataInModel() {
        // Builds the OTP request from the trimmed phone, an empty second value and the trimmed
        // email.
        otpParameter =new OtpParameter(etPhone.getText().toString().trim(),"",etEmail.getText().toString().trim());
        sOtpModel = new SOtpModel("1.1.1.1",otpParameter);
    }

    /**
     * Sends sOtpModel, so setUpDataInModel must run first. A status of the string "true" opens
     * VerifyOtp with the phone, the password and isType "create", then finishes this screen so
     * Back does not return to the filled form. Any other status shows the server's message.
     */
    private void getOtpFromServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {
                if(serverResponse!=null){
                    if(serverResponse.getStatus().equals("true")){
                        Intent intent=new Intent(CreateAccount.this,VerifyOtp.class);
                        intent.putExtra("mobile",etPhone.getText().toString().trim());
                        intent.putExtra("password",etPassword.getText().toString().trim());
                        intent.putExtra("isType","create");
                        startActivity(intent);
                        finish();
                    }else{
                        Toast.makeText(CreateAccount.this, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // A failed request leaves the user on this screen with no message.
            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getOtpFromServer(sOtpModel);
    }


    /**
     * Every check runs, even after one fails, so all errors appear at once. For example, an empty
     * name and a bad email show both labels, and the method returns false.
     */
    private boolean checkValidations() {
        boolean isValid =true;
        if(Validations.isEmpty(etName.getText().toString().trim())) {
            errName.setText(R.string.enter_name);
            errName.setVisibility(View.VISIBLE);
            isValid =false;
        }
        if(!Validations.isValidEmail(etEmail.getText().toString().trim())) {
            errEmail.setText(R.string.please_enter_validEmail);
            errEmail.setVisibility(View.VISIBLE);
            isValid =false;
        }
        if(!Validations.isValidMobile(etPhone.getText().toString().trim())) {
            errPhone.setText(R.string.Please_enter_mobile_number);
            errPhone.setVisibility(View.VISIBLE);
            isValid =false;
        }
        if(Validations.isEmpty(etPassword.getText().toString().trim())) {
            errPassword.setText(R.string.please_enter_password);
            errPassword.setVisibility(View.VISIBLE);
            isValid =false;
        }
        // The mismatch check below writes to the same label, so its message wins. Password "abc"
        // with an empty confirmation first sets the empty-field text, then "" does not equal
        // "abc", so the not-match text replaces it.
        if(Validations.isEmpty(etConfirmPassword.getText().toString().trim())) {
            errConfirmPassword.setText(R.string.please_enter_cofirm_password);
            errConfirmPassword.setVisibility(View.VISIBLE);
            isValid =false;
        }
        if(Validations.isEmpty(etHomeLocation.getText().toString().trim())) {
            errHomeLocation.setText(R.string.please_enter_city);
            errHomeLocation.setVisibility(View.VISIBLE);
            isValid =false;
        }
        if(!etConfirmPassword.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
            errConfirmPassword.setText(R.string.cofirm_password_not_match);
            errConfirmPassword.setVisibility(View.VISIBLE);
            isValid =false;
        }
        if(Validations.isEmpty(lastName.getText().toString().trim())){
            errMsgLastName.setText(getResources().getString(R.string.please_enter_Lastname));
            errMsgLastName.setVisibility(View.VISIBLE);
            isValid =false;
        }
        // The only check reported as a toast rather than a label.
        if(!isChecked){
            Toast.makeText(this, getResources().getString(R.string.please_check_tc), Toast.LENGTH_SHORT).show();
            isValid =false;
        }
        // Reflects the last server replies from the focus-loss checks; any message was already
        // shown then, so none is added here.
        if (!isPhoneVerified || !isEmailVerified) {
            isValid =false;
        }
        return isValid;
    }

    /**
     * Each watcher shows s.length() of the raw text, so spaces count even though validation trims
     * them.
     */
    private final TextWatcher mNameEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvNameCount.setText(String.valueOf(s.length()));
        }
        public void afterTextChanged(Editable s) {
        }
    };
    private final TextWatcher mEmailEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvEmailCount.setText(String.valueOf(s.length()));
        }
        public void afterTextChanged(Editable s) {
        }
    };
    private final TextWatcher mPhoneEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvPhoneCount.setText(String.valueOf(s.length()));
        }
        public void afterTextChanged(Editable s) {
        }
    };
    private final TextWatcher mPasswordEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvPasswordCount.setText(String.valueOf(s.length()));
        }
        public void afterTextChanged(Editable s) {
        }
    };
    private final TextWatcher mConfirmPasswordEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvPasswordConfirmCount.setText(String.valueOf(s.length()));
        }
        public void afterTextChanged(Editable s) {
        }
    };
    private final TextWatcher AltPhoneEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            altPhoneCount.setText(String.valueOf(s.length()));
        }
        public void afterTextChanged(Editable s) {
        }
    };
    private final TextWatcher lastNameEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastNameCount.setText(String.valueOf(s.length()));
        }
        public void afterTextChanged(Editable s) {
        }
    };


    @OnClick(R.id.ivBackButton)
    void onBackButton(){
        // Behaves like the system Back action for this screen.
        onBackPressed();
    }

    @OnTextChanged(R.id.etName)
    void removeNameError(){
        errName.setText(null);
        errName.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.etEmail)
    void removeEmailError(){
        errEmail.setText(null);
        errEmail.setVisibility(View.GONE);
    }
    @OnTextChanged(R.id.etAltPhone)
    void removeAltPhoneError(){
        errMsgAltPhone.setText(null);
        errMsgAltPhone.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.etLastName)
    void removeLastNameError(){
        errMsgLastName.setText(null);
        errMsgLastName.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.etPhone)
    void removePhoneError(){
        errPhone.setText(null);
        errPhone.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.etPassword)
    void removePasswordError(){
        errPassword.setText(null);
        errPassword.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.etConfirmPassword)
    void removeConfirmPasswordError(){
        errConfirmPassword.setText(null);
        errConfirmPassword.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.etHomeLocation)
    void removeHomeLocationError(){
        errHomeLocation.setText(null);
        errHomeLocation.setVisibility(View.GONE);
    }

    /**
     * Reverse-geocodes a position to at most one address and writes its locality into the
     * home-location field. Addresses that are null or empty leave the field unchanged, and an
     * IOException is only printed.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    currentlocation = addresses.get(0).getLocality();
                    etHomeLocation.setText(currentlocation);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * When the connection fails, the home location is simply not filled in automatically, and the
     * user can type it.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }
    @Override
    public void onProviderEnabled(String provider) {
    }
    @Override
    public void onProviderDisabled(String provider) {
    }
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
    /**
     * Runs once the Google API client connects. getLastLocation can return null when no position
     * is cached, and then the field is left as it is. A found position is geocoded the same way as
     * in onLocationChanged.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // If neither fine nor coarse location is granted, the permission request is started again,
        // and the method still goes on to read the last location.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            startLocationButtonClick();
        }
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (lastLocation != null) {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    currentlocation = addresses.get(0).getLocality();
                    etHomeLocation.setText(currentlocation);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs the permission flow again; once granted, the client already exists and is
        // connected, so neither branch there does anything new.
        startLocationButtonClick();
    }
    @Override
    public void onConnectionSuspended(int i) {
    }
    /**
     * Checks fine-location permission through Dexter. When it is granted, the client is built only
     * the first time and connected only if not already connected. When it is permanently denied,
     * the app's settings page opens; a plain denial does nothing. No rationale UI is shown, and
     * the request just continues.
     */
    public void startLocationButtonClick() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (googleApiClient == null)
                            googleApiClient = new GoogleApiClient.Builder(CreateAccount.this)
                                .addApi(LocationServices.API)
                                .addConnectionCallbacks(CreateAccount.this)
                                .addOnConnectionFailedListener(CreateAccount.this).build();
                        if (!googleApiClient.isConnected())
                            googleApiClient.connect();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            openSettings();

                        }
                    }
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }
    /**
     * Opens the system app-details page for the fixed package name; the new-task flag starts it as
     * a separate task.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.garmetra.okg_driver", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start the client is still null because permission has not yet been granted;
        // later starts reconnect it.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Disconnects only a client that exists and is connected, which avoids the null case
        // before permission was granted.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }


}
