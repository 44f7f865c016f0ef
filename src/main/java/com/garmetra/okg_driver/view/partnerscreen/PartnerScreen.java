/*
 * Shows a partner image passed in the launching Intent, then sends the user on to the map screen
 * when a saved "token" exists, or to login otherwise. If the Intent carries no partner or an empty
 * image string, routing happens at once from onCreate; otherwise it waits for the continue button.
 * Routing goes ahead only while a connection is reported, so offline the screen stays open.
 */
package com.garmetra.okg_driver.view.partnerscreen;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.model.PartnerModel;
import com.garmetra.okg_driver.controller.utility.InternetConnection;
import com.garmetra.okg_driver.view.initial.LoginActivity;
import com.garmetra.okg_driver.view.main.MapActivity;
import com.squareup.picasso.Picasso;

public class PartnerScreen extends AppCompatActivity {

    @BindView(R.id.partnerImage)
    ImageView partnerImage;

    PartnerModel partnerModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_screen);
        ButterKnife.bind(this);
        // The "data" key must match the one the sender used; the result is null when the extra is
        // absent.
        partnerModel = getIntent().getParcelableExtra("data");
        // Short-circuiting means getImg() is called only when a model actually arrived.
        if (partnerModel != null && !partnerModel.getImg().isEmpty()) {
            Picasso.get().load(partnerModel.getImg()).into(partnerImage);
        } else {
           openLoginOrMain();
        }
    }

    public void openLoginOrMain() {
        if (InternetConnection.checkConnection(this)) {
            if (Application.shardPref.contains("token")) {
                startActivity(new Intent(getApplicationContext(), MapActivity.class));
            } else {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            }
            // Finishing keeps back navigation from returning here; when offline it is skipped
            // along with the navigation.
            finish();
        }
    }

    @OnClick(R.id.cont)
    void clickContinueButton() {
        openLoginOrMain();
    }
}
