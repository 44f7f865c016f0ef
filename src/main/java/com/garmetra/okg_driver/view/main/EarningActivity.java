/*
 * Shows the signed-in driver's earnings as a list, with a ride count and a total amount. onCreate
 * resolves its strings through a context set to the stored language, prepares the list view and
 * builds the request model, then fetches. The first two steps must come before the fetch, because
 * the callback uses the adapter and the request uses the model. A non-empty successful reply fills
 * the list and the totals; an empty list, a null reply or a false status shows the no-ride message
 * and hides the summary row.
 */
package com.garmetra.okg_driver.view.main;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.adapter.EarningAdapter;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.helper.LocaleHelper;
import com.garmetra.okg_driver.controller.model.earning.EarningList;
import com.garmetra.okg_driver.controller.model.earning.EarningModel;
import com.garmetra.okg_driver.controller.model.earning.EarningServerModel;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;

import java.util.ArrayList;
import java.util.List;

public class EarningActivity extends AppCompatActivity {
    private Context context;
    private Resources resources;
    @BindView(R.id.tvHeaderName)
    TextView tvHeaderName;
    @BindView(R.id.earningData)
    RecyclerView earningList;
    @BindView(R.id.noRide)
    TextView noRide;
    @BindView(R.id.timetrip)
    TextView totalRides;
    @BindView(R.id.trip_amount)
    TextView tripAmount;
    @BindView(R.id.linear_lyt)
    LinearLayout aboveView;

    private EarningServerModel earningServerModel;
    private EarningAdapter earningAdapter;
    /**
     * The same list object is handed to the adapter and later filled by the fetch callback.
     */
    List<EarningList> earningLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning);
        ButterKnife.bind(this);
        // The language defaults to en when no preference is stored; header and empty-state text
        // come from the resources of the returned context.
        context = LocaleHelper.setLocale(this, Application.shardPref.getString(Constants.Pref.language, "en"));
        resources = context.getResources();
        tvHeaderName.setText(resources.getString(R.string.title_earning));
        noRide.setText(resources.getString(R.string.no_ride));
        setUprecyclerView();
        setUpEarningModel();
        getEaringDataFromServer();
    }

    private void getEaringDataFromServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<EarningModel>() {
            @Override
            public void onDataSuccess(EarningModel data) {
                if (data != null && data.getStatus()) {
                    if (data.getData().size() > 0) {
                        // Appends to the list shared with the adapter and notifies it so the rows
                        // redraw; the totals are then computed from that same list.
                        earningLists.addAll(data.getData());
                        earningAdapter.notifyDataSetChanged();
                        setDataInView(earningLists);
                    } else {
                        noRide.setVisibility(View.VISIBLE);
                        aboveView.setVisibility(View.GONE);
                    }
                } else {
                    noRide.setVisibility(View.VISIBLE);
                    aboveView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getEarningdata(earningServerModel);
    }

    private void setDataInView(List<EarningList> earningLists) {
        // The whole list goes to one helper for the amount, and its size goes to another for the
        // ride count.
        tripAmount.setText(Validations.getTotalAmount(earningLists));
        totalRides.setText(Validations.getTotalRides(earningLists.size()));
    }

    private void setUpEarningModel() {
        earningServerModel = new EarningServerModel("1.1.1.1",
                Application.shardPref.getString("token", ""),
                Application.shardPref.getString("email", ""),
                "driver",
                Application.shardPref.getString("driverid", ""));

    }


    private void setUprecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        earningList.setLayoutManager(layoutManager);
        earningAdapter = new EarningAdapter(this, earningLists);
        earningList.setAdapter(earningAdapter);
    }


    @OnClick(R.id.ivBack)
    void pressbackButton() {
        onBackPressed();
    }


}
