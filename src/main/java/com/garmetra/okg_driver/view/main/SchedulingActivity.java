/*
 * Shows the driver's scheduled rides in a vertical list. onCreate binds views, localizes the
 * header and empty-state text using the language saved in shared preferences, and creates the
 * adapter over the shared schedulingDataLists list. It then builds a request model from stored
 * credentials and asks DataService for the rides. The order matters: the adapter must exist before
 * the server callback appends rows and calls notifyDataSetChanged, and the model must be built
 * before getSchdulingDataFromServer sends it.
 */
package com.garmetra.okg_driver.view.main;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.adapter.SchudulingAdapter;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.helper.LocaleHelper;
import com.garmetra.okg_driver.controller.model.scheduling.SchedulingDataList;
import com.garmetra.okg_driver.controller.model.scheduling.SchedulingModel;
import com.garmetra.okg_driver.controller.model.scheduling.SchedulingOnServer;
import com.garmetra.okg_driver.controller.network.DataService;

import java.util.ArrayList;
import java.util.List;

public class SchedulingActivity extends AppCompatActivity
{
    @BindView(R.id.rvMyScheduling)
    RecyclerView rvMyScheduling;
    @BindView(R.id.tvHeaderName)
    TextView tvHeadername;
    @BindView(R.id.errorMsg)
    TextView errorMsg;
    private SchudulingAdapter schudulingAdapter;
    /**
     * The adapter holds this same list, so new rows appear by appending here and notifying, not by
     * passing the adapter a new list.
     */
    List<SchedulingDataList> schedulingDataLists=new ArrayList<>();
    private Context context;
    private Resources resources;
    private SchedulingOnServer schedulingOnServer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling);
        // bind ui view
        ButterKnife.bind(this);

        // Set Local
        String language = Application.shardPref.getString(Constants.Pref.language,"en");
        // Language falls back to "en" when none is saved; strings below come from the returned
        // context's resources rather than the activity's own.
        context = LocaleHelper.setLocale(SchedulingActivity.this, language);
        resources = context.getResources();

        tvHeadername.setText(resources.getString(R.string.scheduled_ride));
        errorMsg.setText(resources.getString(R.string.no_scheduled_ride));

        // Must precede the fetch, since the success callback uses schudulingAdapter.
        setUpRecyclerView();

        setUpSchedulingModel();
        getSchdulingDataFromServer();
    }


    //set up scheduling data model for pass to the get scheduling api
    private void setUpSchedulingModel()
    {
        // Missing preference keys yield empty strings, so the request is still built and sent with
        // empty token, email or id.
        String ip="1.1.1.1";
        String token=Application.shardPref.getString("token","");
        String email=Application.shardPref.getString("email","");
        String type="driver"; // pass driver constant
        String id=Application.shardPref.getString("driverid","");

        // Kept in a field because the fetch, run afterwards, reads it.
        schedulingOnServer=new SchedulingOnServer(ip,token,email,type,id);
    }

    private void getSchdulingDataFromServer()
        {
            // The listener is registered before getSchedulingData is called, so the reply has a
            // handler to reach.
            DataService dataService=new DataService(SchedulingActivity.this);

            dataService.setOnServerListener(new DataService.ServerResponseListner<SchedulingModel>() {
                @Override
                public void onDataSuccess(SchedulingModel response) {
                    // A null response changes nothing on screen: neither rows nor the error
                    // message appear.
                    if (response!=null)
                    {
                       // With rides, for example three, three rows are appended and shown; with
                       // zero, the list stays empty and errorMsg is made visible instead.
                       if(response.getData().size()>0)
                     {
                    schedulingDataLists.addAll(response.getData());
                    schudulingAdapter.notifyDataSetChanged();
                     }
                    else
                    {
                        errorMsg.setVisibility(View.VISIBLE);
                        }

                    }
                }
                @Override
                public void onDataFailiure()
                {
                    // On failure only a toast is shown; the list and errorMsg are left as they
                    // were.
                    Toast.makeText(SchedulingActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
                });
              dataService.getSchedulingData(schedulingOnServer);
        }

        /**
         * The back icon uses the standard back behaviour, which finishes this screen.
         */
        @OnClick(R.id.ivBack)
        void onClickBackButton()
        {
            onBackPressed();
        }

        // in this section we setup recycler view
            private void setUpRecyclerView()
            {
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rvMyScheduling.setLayoutManager(linearLayoutManager);
                // Tells RecyclerView that changes to its items do not change its own size.
                rvMyScheduling.setHasFixedSize(true);
                schudulingAdapter = new SchudulingAdapter(this,schedulingDataLists);
                rvMyScheduling.setAdapter(schudulingAdapter);
            }

}
