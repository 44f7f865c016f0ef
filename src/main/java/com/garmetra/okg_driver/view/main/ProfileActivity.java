/*
 * Shows the signed-in driver's profile. On creation it reads credentials from shared preferences
 * into two request objects, then starts three DataService requests, one each for the profile, the
 * state list and the car types. Each request reports through its own listener. A success with
 * status "true" and a non-empty data list stores the result, and for the profile it also fills the
 * text views, loads the photo and saves the photo URL to preferences. Tapping edit passes whatever
 * profile, state and car data has arrived so far to EditProfile, and a RESULT_OK coming back
 * starts a fresh profile fetch.
 */
package com.garmetra.okg_driver.view.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.garmetra.okg_driver.controller.model.Document.SeverDoc;
import com.garmetra.okg_driver.controller.model.carType.CarModel;
import com.garmetra.okg_driver.controller.model.profile.DataList;
import com.garmetra.okg_driver.controller.model.profile.ProfileData;
import com.garmetra.okg_driver.controller.model.profile.fetch.FetchServer;
import com.garmetra.okg_driver.controller.model.state.StateList;
import com.garmetra.okg_driver.controller.model.state.StateModel;
import com.garmetra.okg_driver.controller.network.DataService;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity extends AppCompatActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvDob)
    TextView dateofBirth;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvAltMobile)
    TextView altPhone;
    @BindView(R.id.tvState)
    TextView state;
    @BindView(R.id.tvDistrict)
    TextView district;
    @BindView(R.id.tvCity)
    TextView city;
    @BindView(R.id.tvVhName)
    TextView vehicle_name;
    @BindView(R.id.tvVhNumber)
    TextView vehicle_no;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;

    @BindView(R.id.tvHeaderName)
    TextView headerName;


    /**
     * Request parameters for the profile call, built by setDataInModel from the "driverid"
     * preference. severDoc uses the "did" preference instead.
     */
    FetchServer fetchServer;
    private SeverDoc severDoc;
    StateModel stateModel;
    CarModel carModel;

    /**
     * First entry of the last successful profile response. It is null until one arrives and is
     * sent as-is to EditProfile.
     */
    DataList dataList;

    private Resources resources;
    private Context context;
    private String gender = "Male";
    private SharedPreferences.Editor session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        /*--------------------------Set Language--------------------*/
        context = LocaleHelper.setLocale(ProfileActivity.this, Application.shardPref.getString(Constants.Pref.language, "en"));
        resources = context.getResources();
        headerName.setText(resources.getString(R.string.user_profile));
        // The two request objects must be built before the three fetches, since
        // getprofileDatafromServer sends fetchServer and the state and car calls send severDoc.
        // Reordering these calls would send null.
        setDataInModel();
        setUpDataInModel();
        getprofileDatafromServer();
        getStateData();
        getCarTypeDataFromServer();
    }

    private void getCarTypeDataFromServer() {
        DataService dataService = new DataService(ProfileActivity.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<CarModel>() {
            @Override
            public void onDataSuccess(CarModel outputData) {
                // A failure, a status other than "true", or an empty list leaves carModel as it
                // was, so it stays null until a good response arrives.
                if(outputData!=null && outputData.getStatus().equals("true") && outputData.getData().size()>0)
                {
                    carModel = outputData;
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Each fetch creates its own DataService with its own listener, so the three responses are
        // handled independently of one another.
        dataService.getCarTypeData(severDoc);
    }

    private void getStateData() {
        DataService dataService = new DataService(ProfileActivity.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<StateModel>() {
            @Override
            public void onDataSuccess(StateModel outputData) {
                if(outputData!=null && outputData.getStatus().equals("true") && outputData.getData().size()>0)
                {
                    // Kept only to be forwarded to EditProfile as the "Statedata" extra.
                    stateModel = outputData;
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getStateData(severDoc);
    }

    private void setUpDataInModel() {
        // token, email and did fall back to "" when absent from preferences, so the request is
        // still built, with empty values.
        severDoc = new SeverDoc("1.1.1.1",
                Application.shardPref.getString("token", ""),
                Application.shardPref.getString("email", ""),
                Application.shardPref.getString("did", ""));
    }

    private void getprofileDatafromServer() {
        DataService dataService = new DataService(ProfileActivity.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ProfileData>() {
            @Override
            public void onDataSuccess(ProfileData outputData) {
                if (outputData != null && outputData.getStatus().equals("true") && outputData.getData().size() > 0) {
                    // Only the first entry of data is used. Any further entries are ignored.
                    dataList=outputData.getData().get(0);
                    setDataInView(outputData);
                    // Stored under "profilePic" so later reads of that preference see the latest
                    // image URL. apply saves the change without waiting for the disk write.
                    saveProfileImageInSession(outputData.getData().get(0));
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getProfileData(fetchServer);
    }

    private void saveProfileImageInSession(DataList datum) {
        session = Application.shardPref.edit();
        session.putString("profilePic", datum.getProfileImg());
        session.apply();
    }

    private void setDataInView(ProfileData outputData) {
        if (outputData.getData().size() > 0) {
            tvName.setText(outputData.getData().get(0).getName());
            tvEmail.setText(outputData.getData().get(0).getEmail());
            tvMobile.setText(outputData.getData().get(0).getPhone());
            altPhone.setText(outputData.getData().get(0).getPhoneAlt());
            // An empty image URL skips Picasso and leaves whatever profileImage currently shows.
            if (!outputData.getData().get(0).getProfileImg().isEmpty()) {
                Picasso.get().load(outputData.getData().get(0).getProfileImg()).into(profileImage);
            }
            state.setText(outputData.getData().get(0).getSubscription_type());
            city.setText(outputData.getData().get(0).getCity());
            district.setText(outputData.getData().get(0).getSubExpireOn());
            vehicle_name.setText(outputData.getData().get(0).getVehicleName());
            dateofBirth.setText(outputData.getData().get(0).getDob());
            vehicle_no.setText(outputData.getData().get(0).getVehicleNumber());
            gender =String.valueOf(outputData.getData().get(0).getSex());
            tvGender.setText(gender);
        }
    }

    @OnClick(R.id.ivEdit)
    void enableEditField() {
        Intent intent = new Intent(ProfileActivity.this, EditProfile.class);
        // dataList, stateModel and carModel may still be null here if their responses have not
        // succeeded yet. EditProfile receives them as they are.
        intent.putExtra("data", dataList);
        intent.putExtra("Statedata",stateModel);
        intent.putExtra("Cardata",carModel);
        // Request code 1 is never checked in onActivityResult. Only the result code decides
        // whether to reload.
        startActivityForResult(intent,1);
    }

    private void setDataInModel() {
        // Same credential preferences as severDoc, except the id comes from "driverid".
        fetchServer = new FetchServer("1.1.1.1",
                Application.shardPref.getString("token", ""),
                Application.shardPref.getString("email", ""),
                Application.shardPref.getString("driverid", ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the profile, so changes saved on the edit screen appear here. A
        // cancelled edit leaves the shown data unchanged.
        if(resultCode == RESULT_OK)
        {
            getprofileDatafromServer();
        }
    }
    private int getIndexOfTag(StateModel state, String id) {
        for (int i = 0; i < state.getData().size(); i++) {
            if (state.getData().get(i).getStateId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @OnClick(R.id.ivBack)
    void clickBackButton(){
        // The back icon behaves exactly like the system back action.
        onBackPressed();
    }
}
