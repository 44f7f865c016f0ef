/*
 * Shows the driver's wallet balance. onCreate binds views, sets localized labels, builds a
 * WalletServerModel from stored credentials, then calls DataService. A success response whose
 * status is the string "true" has its balance formatted by Validations.stringPrice and shown. Any
 * other outcome leaves tvWallet as the layout set it. setUpWalletModel must run before
 * getWalletDataFromServer, because the request reads walletServerModel.
 */
package com.garmetra.okg_driver.view.main.wallet;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.helper.LocaleHelper;
import com.garmetra.okg_driver.controller.model.wallet.WalletResponse;
import com.garmetra.okg_driver.controller.model.wallet.WalletServerModel;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;

public class WalletActivity extends AppCompatActivity {
    @BindView(R.id.tvWallet)
    TextView tvWallet;
    @BindView(R.id.tvHeaderName)
    TextView tvHeaderName;
    @BindView(R.id.tvWalletText)
    TextView tvWalletText;
    WalletServerModel walletServerModel;
    private Context context;
    private Resources resources;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);

        // Set Local
        String language = Application.shardPref.getString(Constants.Pref.language,"en");
        // Language falls back to "en"; labels are read from the returned context's resources.
        context = LocaleHelper.setLocale(WalletActivity.this, language);
        resources = context.getResources();
        tvWalletText.setText(resources.getString(R.string.okg_wallet));
        tvHeaderName.setText(resources.getString(R.string.wallet));

        setUpWalletModel();
        getWalletDataFromServer();
    }

        //get the wallet data from api

        private void getWalletDataFromServer() {
            DataService dataService=new DataService(WalletActivity.this);
            // The listener is set before getwalletData is called so the reply reaches it.
            dataService.setOnServerListener(new DataService.ServerResponseListner<WalletResponse>() {
                @Override
                public void onDataSuccess(WalletResponse response) {
                    // A null response leaves the balance unchanged.
                    if (response!=null)
                    {
                        // Status is compared as exact text, so only lowercase "true" matches;
                        // "True" or "1" leave the balance untouched.
                        if (response.getStatus().equals("true"))
                        {
                            // The raw wallet value is formatted as a price before display.
                            tvWallet.setText(Validations.stringPrice(response.getWallet()));
                        }
                    }
                }

                @Override
                public void onDataFailiure() {

                }
            });
            dataService.getwalletData(walletServerModel);
        }

        // in this model we pass the driver basic details for driver wallet amount api
        private void setUpWalletModel() {
            // Missing preference keys become empty strings, so the request is still sent.
            String ip="1.1.1.1";
            String token=Application.shardPref.getString("token","");
            String email=Application.shardPref.getString("email","");
            String type="driver";
            String id=Application.shardPref.getString("driverid","");
            walletServerModel=new WalletServerModel(ip,token,email,type,id);
        }


        /**
         * Back icon runs the standard back behaviour, finishing this screen.
         */
        @OnClick(R.id.ivBack)
        void pressBackButton()
        {
            onBackPressed();
        }

}
