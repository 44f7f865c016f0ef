/*
 * Runs the launch screen: it starts a partner-data request, applies the stored language, asks
 * Firebase for an instance token and, on Android M and later, checks five runtime permissions. It
 * then routes the user after a 3-second delay or once every permission is granted. The partner
 * request fills partnerModel asynchronously, and routing reads it only when it runs, so a reply
 * that arrives too late is not used. The Firebase token is written to the shared preferences that
 * the OTP screen later reads.
 */
package com.garmetra.okg_driver.view.initial;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.model.PartnerModel;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.InternetConnection;
import com.garmetra.okg_driver.controller.utility.Validations;
import com.garmetra.okg_driver.view.main.MapActivity;
import com.garmetra.okg_driver.view.partnerscreen.PartnerScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {

    /**
     * Made visible by openLoginOrMain when there is no connection, and passed back into it as the
     * View argument by every call here.
     */
    View retrybutton;
    private SharedPreferences.Editor session;
    /**
     * Matched in onRequestPermissionsResult; results for any other request code go to the
     * superclass.
     */
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 6;
    /**
     * Stays null until the partner request succeeds, and stays null for good if that request
     * fails.
     */
    private PartnerModel partnerModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        retrybutton = findViewById(R.id.retryButton);
        // Started first so the request has the delay or the permission dialog time to finish
        // before routing reads partnerModel.
        getPartnerImageData();
        // Falls back to "en" when no language has been stored.
        saveLocationLanguage(Application.shardPref.getString(Constants.Pref.language, "en"));
        generateFirebaseToken();
        // Before M, permissions are granted at install time, so only the fixed delay stands
        // between launch and routing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            checkMultiplePermissions();
        else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openLoginOrMain(retrybutton);
                }
            }, 3000);
        }

    }

    private void getPartnerImageData() {
        DataService dataService = new DataService(this);
        // A failed request is ignored, so partnerModel stays null and routing goes to the map or
        // login screen instead.
        dataService.setOnServerListener(new DataService.ServerResponseListner<PartnerModel>() {
            @Override
            public void onDataSuccess(PartnerModel model) {
                partnerModel = model;
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getPartnerData();
    }

    /**
     * Sets both the JVM default locale and the base context's resources, so strings loaded
     * afterwards use the stored language; for example "fr" gives new Locale("fr").
     */
    private void saveLocationLanguage(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Routes only when online: partner screen if a partner image exists, otherwise the map when
     * the "token" key is present (VerifyOtp writes it after login or sign-up), otherwise login.
     * Offline, it shows the retry button and a dialog and stays on this screen.
     */
    public void openLoginOrMain(View view) {
        if (InternetConnection.checkConnection(this)) {
            // Asked again here so a retry after reconnecting can still store a token if the first
            // request failed.
            generateFirebaseToken();
            // partnerModel with an empty image counts the same as no partner data.
            if (partnerModel == null || Validations.isEmpty(partnerModel.getImg())) {
                if (Application.shardPref.contains("token"))
                    startActivity(new Intent(getApplicationContext(), MapActivity.class));
                else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), PartnerScreen.class);
                intent.putExtra("data", partnerModel);
                startActivity(intent);
            }
            // Removes the splash screen so Back from the next screen does not return here.
            finish();

        } else {
            retrybutton.setVisibility(View.VISIBLE);
            noInternetDialog();
        }
    }

    /**
     * Asynchronous: on failure it only logs and keeps any token saved earlier; on success it
     * overwrites the stored token.
     */
    private void generateFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("", "getInstanceId failed", task.getException());
                            return;
                        }
                        String token = task.getResult().getToken();
                        saveTokenInSession(token);

                    }
                });
    }

    public void noInternetDialog() {
        // The OK button only closes the dialog; a new attempt comes from the retry button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.no_internet_connection));
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Collects every one of the five permissions not yet granted. If any are missing it requests
     * them all at once and leaves routing to onRequestPermissionsResult; if none are missing it
     * routes after the same 3-second delay.
     */
    private void checkMultiplePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();

            final List<String> permissionsList = new ArrayList<String>();
            if (!addPermission(permissionsList, Manifest.permission.CAMERA))
                permissionsNeeded.add("Camera");
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");
            if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
                permissionsNeeded.add("Access Fine Location");
            if (!addPermission(permissionsList, Manifest.permission.ACCESS_NETWORK_STATE))
                permissionsNeeded.add("Access Network State");

            if (permissionsList.size() > 0) {

                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return;
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openLoginOrMain(retrybutton);
                    }
                }, 3000);
            }


        }
    }

    /**
     * Adds the permission to the list whenever it is not granted. It returns false only when it is
     * not granted and no rationale should be shown; granted permissions and those needing a
     * rationale return true.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[]
            grantResults) {
        switch (requestCode) {

            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:

                // Pre-filled as granted because the request lists only missing permissions, and
                // ones already granted must not count as denied; the loop overwrites entries with
                // the real results.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_NETWORK_STATE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check that all permissions are granted
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // Reached only when all five are granted, either before the request or through
                    // the dialog.
                    openLoginOrMain(retrybutton);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // One denial shows the toast and closes the app's launch screen with no
                        // retry.
                        Toast.makeText(getApplicationContext(), "Please permit all the permissions", Toast.LENGTH_LONG).show();
                        finish();
                    }

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * apply() updates the in-memory preferences at once, so VerifyOtp's setUpModel can read this
     * token under Constants.Pref.firebaseToken.
     */
    private void saveTokenInSession(String token) {
        session = Application.shardPref.edit();
        session.putString(Constants.Pref.firebaseToken, token);
        session.apply();
    }
}
