/*
 * Lists the driver's documents. onCreate binds the views, attaches an adapter over the
 * documentData list, builds the request object and fetches documents through DataService. When the
 * response has status "true", a non-empty result replaces the list contents and shows the
 * RecyclerView, while an empty result hides it and shows the noData label. Any RESULT_OK return to
 * onActivityResult repeats the fetch.
 */
package com.garmetra.okg_driver.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.adapter.DocListAdapter;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.model.Document.DocumentData;
import com.garmetra.okg_driver.controller.model.Document.DocumentModel;
import com.garmetra.okg_driver.controller.model.Document.SeverDoc;
import com.garmetra.okg_driver.controller.network.DataService;

import java.util.ArrayList;
import java.util.List;

public class DocumentActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tvHeaderName)
    TextView tvHeaderName;

    @BindView(R.id.noData)
    TextView noData;

    DocListAdapter docListAdapter;
    /**
     * Created at field initialisation so it exists when setUpRecyclerView passes it to
     * DocListAdapter; it is refilled in place rather than replaced.
     */
    List<DocumentData> documentData = new ArrayList<>();

    /**
     * Built once and reused for the first fetch and for every refetch.
     */
    SeverDoc severDoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        ButterKnife.bind(this);
        tvHeaderName.setText(getResources().getString(R.string.document));
        // The adapter must exist before the fetch, because the success handler calls
        // notifyDataSetChanged on it.
        setUpRecyclerView();
        setUpDataInModel();
        getDocumentListData();

    }

    private void setUpDataInModel() {
        // Credentials come from Application.shardPref with an empty-string default, and are
        // captured once per activity creation.
        severDoc = new SeverDoc(
                "1.1.1.1",
                Application.shardPref.getString("token",""),
                Application.shardPref.getString("email",""),
                Application.shardPref.getString("driverid","")
        );
    }

    private void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        docListAdapter = new DocListAdapter(this,documentData);
        recycler_view.setAdapter(docListAdapter);
    }

    private void getDocumentListData() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<DocumentModel>() {
            @Override
            public void onDataSuccess(DocumentModel documentModel) {
                if(documentModel != null){
                    // Any status other than exactly "true" leaves the list and both views
                    // unchanged.
                    if(documentModel.getStatus().equals("true")){
                        if(documentModel.getData().size()>0) {
                            // Clearing before addAll replaces the old entries instead of appending
                            // to them, so refetching 3 documents after 3 shows 3 rows, not 6.
                            documentData.clear();
                            documentData.addAll(documentModel.getData());
                            docListAdapter.notifyDataSetChanged();
                            recycler_view.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        }else {
                            // For zero entries the list is emptied and only visibility changes
                            // follow: the RecyclerView is hidden and noData is shown.
                            documentData.clear();
                            recycler_view.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getDocumentData(severDoc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored, so any RESULT_OK result triggers a reload.
        if(resultCode == RESULT_OK)
            getDocumentListData();
    }

    @OnClick(R.id.ivBack)
    void clickBackButton(){
        onBackPressed();
    }
}
