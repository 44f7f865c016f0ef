/*
 * Lets a driver edit bank account details and send them to the server. onCreate binds the views
 * and fills the form from an AccountDetails in the "data" extra, if there is one. When the IFSC
 * field loses focus with a valid code, onCreate's listener fetches bank, branch, state and city by
 * that code. On submit every field is checked, setDataInModel packs the trimmed values with driver
 * id, token and email from shared preferences, and updateDataOnServer sends them. A "true" reply
 * status returns RESULT_OK to the caller, and per-field text-change handlers clear each error as
 * the user edits.
 */
package com.garmetra.okg_driver.view.main;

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

import com.google.android.material.textfield.TextInputLayout;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.model.ServerResponse;
import com.garmetra.okg_driver.controller.model.account.AccountDetails;
import com.garmetra.okg_driver.controller.model.account.IfscDetails;
import com.garmetra.okg_driver.controller.model.account.UploadAccountDetails;
import com.garmetra.okg_driver.controller.model.account.UploadAccountModel;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;

public class EditAccountDetails extends AppCompatActivity {
    @BindView(R.id.edtCity)
    EditText edtCity;
    @BindView(R.id.edtState)
    EditText edtState;
    @BindView(R.id.edtAccountName)
    EditText edtAccountName;
    @BindView(R.id.edtAccountNumber)
    EditText edtAccountNumber;
    @BindView(R.id.edtIfscCode)
    EditText edtIfscCode;
    @BindView(R.id.edtBankName)
    EditText edtBankName;
    @BindView(R.id.edtBranchName)
    EditText edtBranchName;
    @BindView(R.id.ipAccountName)
    TextInputLayout ipAccountName;
    @BindView(R.id.ipAccountNumber)
    TextInputLayout ipAccountNumber;
    @BindView(R.id.ipState)
    TextInputLayout ipState;
    @BindView(R.id.ipCity)
    TextInputLayout ipCity;
    /**
     * Null when the activity was started without a "data" extra; the form then starts empty.
     */
    AccountDetails accountDetails;
    @BindView(R.id.ipIfscCode)
    TextInputLayout ipIfscCode;
    @BindView(R.id.ipBranchName)
    TextInputLayout ipBranchName;
    @BindView(R.id.ipBankName)
    TextInputLayout ipBankName;
    /**
     * setDataInModel builds both of these together and updateDataOnServer reads them, so they hold
     * the values from the latest submit that passed validation.
     */
    UploadAccountDetails uploadAccountDetails;
    UploadAccountModel uploadAccountModel;
    @BindView(R.id.tvHeaderName)
    TextView tvheaderName;

    @OnClick(R.id.ivBack)
    void pressBackButton() {
        onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_account_details);
        // Must follow setContentView: the @BindView fields are looked up in the content view and
        // stay null until this call.
        ButterKnife.bind(this);
        tvheaderName.setText(getResources().getString(R.string.edit_account));
        // getParcelableExtra returns null when there is no "data" extra, and the next check
        // handles that.
        if (getIntent() != null) {
            accountDetails = getIntent().getParcelableExtra("data");
        }
        if (accountDetails != null) {
            setDataInView();
        }
        // Look up bank details once the user leaves the IFSC field with a valid code
        edtIfscCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // checkIfscValidation looks only at the IFSC field, so the lookup can run while
                    // other fields are still empty. An invalid code shows its error as soon as
                    // focus leaves the field.
                    if (checkIfscValidation())
                    {
                        getIFSCDetailsFromServer();
                    }
                }
            }

        });

    }

    private void setDataInView() {
        edtCity.setText(accountDetails.getCity());
        edtState.setText(accountDetails.getState());
        edtAccountName.setText(accountDetails.getAccHolderName());
        edtBankName.setText(accountDetails.getBankName());
        edtBranchName.setText(accountDetails.getBranch());
        edtIfscCode.setText(accountDetails.getIfscCode());
        edtAccountNumber.setText(accountDetails.getAccNo());
    }

    @OnClick(R.id.btnSubmit)
    void upDateAccountDetails() {
        // checkAllValidations checks every field, unlike checkIfscValidation. Nothing is
        // built or sent unless all checks pass.
        if (checkAllValidations()) {
            // Order matters: updateDataOnServer sends the uploadAccountModel field that
            // setDataInModel has just rebuilt from the form.
            setDataInModel();
            updateDataOnServer();
        }
    }

    /**
     * Each lookup makes a fresh DataService and registers the listener before the request is sent.
     * On failure or a null reply the form is left as it is.
     */
    private void getIFSCDetailsFromServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<IfscDetails>() {


            @Override
            public void onDataSuccess(IfscDetails data) {
                if (data != null) {
                    setDataInViewFromIfSc(data);
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getDataFromIfsc(edtIfscCode.getText().toString());
    }

    /**
     * Replaces whatever the user typed in these four fields with the lookup result; the setText
     * calls also clear their errors through the text-change handlers.
     */
    private void setDataInViewFromIfSc(IfscDetails data) {
        edtBankName.setText(data.getBANK());
        edtBranchName.setText(data.getBRANCH());
        edtState.setText(data.getSTATE());
        edtCity.setText(data.getCITY());
    }

    /**
     * Only ever sets the error. removeErrorIfsc clears it when the field's text changes, not this
     * method.
     */
    private boolean checkIfscValidation() {
        boolean valid = true;
        if (!Validations.isIfscCodeValid(edtIfscCode.getText().toString().trim())) {
            ipIfscCode.setErrorEnabled(true);
            ipIfscCode.setError(getResources().getString(R.string.valid_ifsc));
            valid = false;
        }
        return valid;
    }

    private void updateDataOnServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {


            @Override
            public void onDataSuccess(ServerResponse data) {
                // A null reply or a failure callback does nothing, leaving the user on the form.
                if (data != null) {
                    if (data.getStatus().equals("true")) {
                        Intent intent = new Intent();
                        // The result is set before finish so the caller receives RESULT_OK; the
                        // empty intent carries no data back.
                        setResult(RESULT_OK, intent);
                        finish();
                        Toast.makeText(EditAccountDetails.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Any status other than "true" keeps the activity open and shows the
                        // server's message.
                        Toast.makeText(EditAccountDetails.this, data.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }

            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.updateAccountDetails(uploadAccountModel);
    }

    private void setDataInModel() {
        // Driver id, token and email come from shared preferences and default to empty strings
        // when a key is missing. All form values are trimmed, matching how they were validated.
        uploadAccountDetails = new UploadAccountDetails(Application.shardPref.getString("driverid", ""),
                edtAccountName.getText().toString().trim(), edtAccountNumber.getText().toString().trim(),
                edtIfscCode.getText().toString().trim(), edtBankName.getText().toString().trim(),
                edtBranchName.getText().toString().trim(), edtCity.getText().toString().trim(),
                edtState.getText().toString().trim());

        uploadAccountModel = new UploadAccountModel("1.1.1.1", Application.shardPref.getString("token", ""),
                Application.shardPref.getString("email", ""), uploadAccountDetails);
    }

    /**
     * Every check runs even after one fails, so all invalid fields show their errors at once. For
     * example, with an empty account holder name and an empty city and the rest valid, both
     * ipAccountName and ipCity get an error and the method returns false.
     */
    private boolean checkAllValidations() {
        boolean valid = true;
        if (Validations.isEmpty(edtAccountName.getText().toString().trim())) {
            ipAccountName.setErrorEnabled(true);
            ipAccountName.setError(getResources().getString(R.string.enter_account_holderName));
            valid = false;
        }
        if (!Validations.checkAccountLength(edtAccountNumber.getText().toString().trim())) {
            ipAccountNumber.setErrorEnabled(true);
            ipAccountNumber.setError(getResources().getString(R.string.enter_accountNo));
            valid = false;
        }
        if (Validations.isEmpty(edtBankName.getText().toString().trim())) {
            ipBankName.setErrorEnabled(true);
            ipBankName.setError(getResources().getString(R.string.enter_bank_name));
            valid = false;
        }
        if (!Validations.isIfscCodeValid(edtIfscCode.getText().toString().trim())) {
            ipIfscCode.setErrorEnabled(true);
            ipIfscCode.setError(getResources().getString(R.string.valid_ifsc));
            valid = false;
        }
        if (Validations.isEmpty(edtBranchName.getText().toString().trim())) {
            ipBranchName.setErrorEnabled(true);
            ipBranchName.setError(getResources().getString(R.string.enter_account_branch));
            valid = false;
        }
        if (Validations.isEmpty(edtState.getText().toString().trim())) {
            ipState.setErrorEnabled(true);
            ipState.setError(getResources().getString(R.string.enter_state));
            valid = false;
        }
        if (Validations.isEmpty(edtCity.getText().toString().trim())) {
            ipCity.setErrorEnabled(true);
            ipCity.setError(getResources().getString(R.string.please_enter_city));
            valid = false;
        }

        return valid;
    }

    /**
     * Each of these handlers runs on every text change of its field, including programmatic
     * setText, and clears the error that validation set on the matching layout.
     */
    @OnTextChanged(value = R.id.edtAccountName, callback =
            OnTextChanged.Callback.TEXT_CHANGED)
    void removeErrorName() {
        ipAccountName.setErrorEnabled(false);
        ipAccountName.setError(null);
    }

    @OnTextChanged(value = R.id.edtAccountNumber, callback =
            OnTextChanged.Callback.TEXT_CHANGED)
    void removeErrorAccountNumber() {
        ipAccountNumber.setErrorEnabled(false);
        ipAccountNumber.setError(null);
    }

    @OnTextChanged(value = R.id.edtBankName, callback =
            OnTextChanged.Callback.TEXT_CHANGED)
    void removeErrorBankName() {
        ipBankName.setErrorEnabled(false);
        ipBankName.setError(null);
    }

    @OnTextChanged(value = R.id.edtBranchName, callback =
            OnTextChanged.Callback.TEXT_CHANGED)
    void removeErrorBranchName() {
        ipBranchName.setErrorEnabled(false);
        ipBranchName.setError(null);
    }

    @OnTextChanged(value = R.id.edtCity, callback =
            OnTextChanged.Callback.TEXT_CHANGED)
    void removeErrorCity() {
        ipCity.setErrorEnabled(false);
        ipCity.setError(null);
    }
    @OnTextChanged(value=R.id.edtState,callback=OnTextChanged.Callback.TEXT_CHANGED)
    void removeErrorState(){
        ipState.setErrorEnabled(false);
        ipState.setError(null);
    }
    @OnTextChanged(value = R.id.edtIfscCode, callback =
            OnTextChanged.Callback.TEXT_CHANGED)
    void removeErrorIfsc() {
        ipIfscCode.setError(null);
        ipIfscCode.setErrorEnabled(false);
    }
    @OnClick(R.id.ivBack)
    void clickBackButton() {
        onBackPressed();
    }

}
