/*
 * Shows the driver's bank account. onCreate binds the views, builds the request object from stored
 * credentials and fetches account details through DataService. A successful response fills the
 * text views from the first account and caches that account for editing. An empty response, or a
 * tap on edit, starts EditAccountDetails for a result, and a RESULT_OK return fetches the details
 * again.
 */
package com.garmetra.okg_driver.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.model.Document.SeverDoc;
import com.garmetra.okg_driver.controller.model.account.AccountDetails;
import com.garmetra.okg_driver.controller.model.account.AccountModel;
import com.garmetra.okg_driver.controller.network.DataService;

public class BankAccount extends AppCompatActivity {
    @BindView(R.id.tvAccountName)
    TextView tvAccountName;

    @BindView(R.id.tvAccountNumber)
    TextView tvAccountNumber;

    @BindView(R.id.tvBankName)
    TextView tvBankName;

    @BindView(R.id.tvBranch)
    TextView tvBranchName;

    @BindView(R.id.tvIfscCode)
    TextView tvIfscCode;

    @BindView(R.id.tvState)
    TextView tvState;

    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.tvHeaderName)
    TextView tvheaderName;

    /**
     * Built once in setUpDataInModel and reused for every fetch, including refetches.
     */
    SeverDoc uploadData;
    /**
     * Holds the first account from the last successful fetch; it is null until a fetch succeeds,
     * and the edit button hands it to the editor.
     */
    AccountDetails accountDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_account);
        // Must run before any use of the bound TextViews, which are null until then.
        ButterKnife.bind(this);
        tvheaderName.setText(getResources().getString(R.string.bank_account));
        setUpDataInModel();
        getAccountDetails();
    }

    @OnClick(R.id.ivBack)
    void pressBackButton(){
        onBackPressed();
    }

    private void setUpDataInModel() {
        // Credentials are read from Application.shardPref once per activity creation, with an
        // empty-string default for missing keys.
        uploadData = new SeverDoc(
                "1.1.1.1",
                Application.shardPref.getString("token",""),
                Application.shardPref.getString("email",""),
                Application.shardPref.getString("driverid","")
        );
    }

    private void getAccountDetails() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<AccountModel>() {
            @Override
            public void onDataSuccess(AccountModel accountModel) {
                if (accountModel != null) {
                    // Status must equal "true" and the list must be non-empty. For example, status
                    // "true" with zero entries falls to the else branch and opens the editor.
                    if(accountModel.getStatus().equals("true") && accountModel.getData().size() > 0){
                        accountDetails = accountModel.getData().get(0);
                        setDataInView(accountModel);
                    } else {
                        // No account on file yet: open the editor to create one
                        Intent intent = new Intent(BankAccount.this,EditAccountDetails.class);
                        startActivityForResult(intent,3);
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.AccountDetails(uploadData);
    }

    private void setDataInView(AccountModel accountModel) {
        // Every field comes from index 0, the same entry cached in accountDetails; any further
        // entries are not shown.
        tvAccountName.setText(accountModel.getData().get(0).getAccHolderName());

        tvAccountNumber.setText(accountModel.getData().get(0).getAccNo());
        tvBankName.setText(accountModel.getData().get(0).getBankName());
        tvIfscCode.setText(accountModel.getData().get(0).getIfscCode());
        tvCity.setText(accountModel.getData().get(0).getCity());
        tvBranchName.setText(accountModel.getData().get(0).getBranch());
        tvState.setText(accountModel.getData().get(0).getState());
    }

    @OnClick(R.id.edit)
    void moveToEditActivity(){
        Intent intent = new Intent(BankAccount.this,EditAccountDetails.class);
        // If no fetch has succeeded yet, accountDetails is still null when it is passed.
        intent.putExtra("data",accountDetails);
        startActivityForResult(intent,3);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is not checked, so any RESULT_OK return, from either the create path or
        // the edit path, reloads the details.
        if(resultCode == RESULT_OK)
            getAccountDetails();
    }
}
