/*
 * Lets a user set a new password for the phone number that the launching intent carries under the
 * key "phone". A tap on submit runs checkValidations first, then builds the request model, then
 * sends it through a DataService. A reply whose status is "true" sends the user back to
 * LoginActivity and closes this screen. Any other reply shows the server's message. Typing in
 * either password field hides that field's error label.
 */
package com.garmetra.okg_driver.view.initial;

import android.content.Intent;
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
import com.garmetra.okg_driver.controller.model.ServerResponse;
import com.garmetra.okg_driver.controller.model.changePassword.ChangePasswordData;
import com.garmetra.okg_driver.controller.model.changePassword.ChangePasswordModel;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;

public class ChangePassword extends AppCompatActivity {

    @BindView(R.id.etUserPassword)
    EditText etuserPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.tvErrUserPassword)
    TextView tvErrUserPassword;
    @BindView(R.id.tvErrConfirmPassword)
    TextView tvErrConfirmpassword;
    /**
     * Rebuilt on every submit that passes validation, so it always holds the latest typed
     * password.
     */
    private ChangePasswordData changePasswordData;
    private ChangePasswordModel changePasswordModel;
    private String phoneNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is missing, and that null is passed into the
        // request unchanged.
        phoneNo = getIntent().getStringExtra("phone");
    }


    @OnClick(R.id.btnSubmit)
    void changePasswordOnServer() {
        // setUpChangePasswordModel must run before changePassword, because changePassword sends
        // whatever changePasswordModel currently holds.
        if (checkValidations()) {
            setUpChangePasswordModel();
            changePassword();
        }
    }

    private void changePassword() {
        // A new service is created for each submit, and its listener is set before the request is
        // sent so the reply has somewhere to go.
        final DataService service = new DataService(ChangePassword.this);
        service.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse result) {
                // A null result returns quietly, leaving the user on this screen with no message.
                if (result != null) {
                    // The status is compared as the string "true", so any other value, including
                    // "false", falls through to the toast.
                    if (result.getStatus().equals("true")) {
                        Intent intent = new Intent(ChangePassword.this, LoginActivity.class);
                        // If LoginActivity is already on the back stack, the activities above it
                        // are cleared, and finish() also removes this one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(ChangePassword.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        //calling service method.Passing phone,password,utype to change the password.
        service.changePassword(changePasswordModel);
    }

    private void setUpChangePasswordModel() {
        // The user type is fixed to "driver", and the password is trimmed, so surrounding spaces
        // are never sent.
        changePasswordData = new ChangePasswordData("driver", phoneNo, etuserPassword.getText().toString().trim());
        //setting up  model for change password server method.Parameters containing---phone,utype,password
        changePasswordModel = new ChangePasswordModel("1.1.1.1", Application.shardPref.getString("token", ""), changePasswordData);
    }

    /*validating the all field.*/
    private boolean checkValidations() {
        // Only the first failing check shows an error, and each error branch returns false. For
        // example, an empty new password with a non-matching confirmation shows only the
        // new-password message.
        if (Validations.isEmpty(etuserPassword.getText().toString().trim())) {
            tvErrUserPassword.setVisibility(View.VISIBLE);
            tvErrUserPassword.setText(getResources().getString(R.string.please_enter_newpassword));
        } else if (Validations.isEmpty(etConfirmPassword.getText().toString().trim())) {
            tvErrConfirmpassword.setVisibility(View.VISIBLE);
            tvErrConfirmpassword.setText(getResources().getString(R.string.please_enter_cofirm_password));
        } else if (!etuserPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
            tvErrConfirmpassword.setVisibility(View.VISIBLE);
            tvErrConfirmpassword.setText(getResources().getString(R.string.cofirm_password_not_match));
        } else {
            return true;
        }
        return false;
    }

    @OnTextChanged(R.id.etUserPassword)
    void removeUserPsswordError() {
        // Clearing both the text and the visibility fully hides the old error as soon as the user
        // edits the field.
        tvErrUserPassword.setText(null);
        tvErrUserPassword.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.etConfirmPassword)
    void removeConfirmPsswordError() {
        tvErrConfirmpassword.setText(null);
        tvErrConfirmpassword.setVisibility(View.GONE);
    }
}
