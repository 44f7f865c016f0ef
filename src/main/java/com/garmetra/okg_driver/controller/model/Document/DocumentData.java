/*
 * One document entry that Gson fills from doc_id, doc_name and doc_status; with no constructor or
 * setter, fields are set only by reflection and stay null for any key the JSON lacks.
 */
package com.garmetra.okg_driver.controller.model.Document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentData {
    @SerializedName("doc_id")
    @Expose
    private String docId;

    @SerializedName("doc_name")
    @Expose
    private String docName;

    @SerializedName("doc_status")
    @Expose
    private String doc_status;

    public String getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public String getDoc_status() {
        return doc_status;
    }
}
