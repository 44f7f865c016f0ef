/*
 * Shows the driver's documents in a RecyclerView. Each row names a document and has a button whose
 * text and color come from the document's doc_status code. Tapping the button for a rejected ("2")
 * or not-yet-uploaded ("3") document opens DocumentDetail for that document through
 * startActivityForResult, so the hosting activity gets the outcome. Taps on other statuses do
 * nothing. The list passed to the constructor is kept by reference, so later changes to it show
 * once the adapter is notified.
 */
package com.garmetra.okg_driver.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.imageCompresser.ImageCompressTask;
import com.garmetra.okg_driver.controller.model.Document.DocumentData;
import com.garmetra.okg_driver.view.main.DocumentDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DocListAdapter extends RecyclerView.Adapter<DocListAdapter.ViewPolicyDetailHolder> {
    ArrayList<HashMap<String, String>> policy;
    /**
     * Rows are read from this list. The empty initial list is replaced by the constructor
     * argument.
     */
    List<DocumentData> documentData = new ArrayList<>();
    Activity myActivity;
    private final int CAMERA_CAPTURE_IMAGE = 1;
    private final int PICK_IMAGE_GALLERY = 2;
    private final static int PICK_PDF_REQUEST = 3;
    private final static int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 5;
    Uri mCapturedImageURI;
    private ImageCompressTask imageCompressTask;

    String picturePath;
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);

    /**
     * myActivity supplies colors and strings and launches DocumentDetail, so it must be the
     * activity that is meant to receive the result.
     */
    public DocListAdapter(Activity myActivity, List<DocumentData> documentData) {
        this.myActivity = myActivity;
        this.documentData = documentData;
    }

    @NonNull
    @Override
    public ViewPolicyDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View policyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_adapter, parent, false);
        return new ViewPolicyDetailHolder(policyView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPolicyDetailHolder holder, final int position) {
        holder.name.setText(documentData.get(position).getDocName());
        // Status codes map as follows: "0" is grey pending, "1" is green approved, "2" is red
        // reject and "3" is blood-red upload.
        if (documentData.get(position).getDoc_status().equals("0")) {
            holder.uploadDocument.setBackgroundColor(myActivity.getResources().getColor(R.color.grey));
            holder.uploadDocument.setText(myActivity.getResources().getString(R.string.pending));
        } else if (documentData.get(position).getDoc_status().equals("1")) {
            holder.uploadDocument.setBackgroundColor(myActivity.getResources().getColor(R.color.colorGreen));
            holder.uploadDocument.setText(myActivity.getResources().getString(R.string.approved));

        } else if (documentData.get(position).getDoc_status().equals("2")) {
            holder.uploadDocument.setBackgroundColor(myActivity.getResources().getColor(R.color.colorRed));
            holder.uploadDocument.setText(myActivity.getResources().getString(R.string.reject));

        } else if (documentData.get(position).getDoc_status().equals("3")) {
            holder.uploadDocument.setBackgroundColor(myActivity.getResources().getColor(R.color.bloodRed));
            holder.uploadDocument.setText(myActivity.getResources().getString(R.string.upload));
        }

        // This listener replaces the empty one set in the holder constructor. It reads the item at
        // the position captured when the row was bound.
        holder.uploadDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rejected or not yet uploaded documents can be (re)uploaded
                if (documentData.get(position).getDoc_status().equals("2") || documentData.get(position).getDoc_status().equals("3")) {
                    Intent intent = new Intent(myActivity, DocumentDetail.class);
                    // The document id is passed as a String extra, converted with String.valueOf.
                    intent.putExtra("docId", String.valueOf(documentData.get(position).getDocId()));
                    intent.putExtra("docName", documentData.get(position).getDocName());
                    // Request code 1 marks this launch when myActivity's onActivityResult runs.
                    myActivity.startActivityForResult(intent, 1);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the list held by reference, so items the caller adds are included once the
        // adapter is notified.
        return documentData.size();
    }

    public class ViewPolicyDetailHolder extends RecyclerView.ViewHolder {
        TextView name;
        Button uploadDocument;

        public ViewPolicyDetailHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.docName);
            uploadDocument = itemView.findViewById(R.id.uploadDocument);
            // This placeholder listener is overwritten each time the row is bound in
            // onBindViewHolder.
            uploadDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });

        }
    }

}
