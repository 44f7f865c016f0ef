/*
 * Inner payload of a document upload, holding doc_id, valid_date, doc_no and doc_img;
 * DocumentUploadModel nests it under its data key.
 */
package com.garmetra.okg_driver.controller.model.Document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentUploadData {
    @SerializedName("doc_id")
    @Expose
    private String docId;

    @SerializedName("valid_date")
    @Expose
    private String validDate;

    @SerializedName("doc_no")
    @Expose
    private String docNo;

    @SerializedName("doc_img")
    @Expose
    private String docImg;

    /**
     * Four String arguments in the order of the fields; because all share one type, the compiler
     * cannot catch two swapped arguments.
     */
    public DocumentUploadData(String docId, String validDate, String docNo, String docImg) {
        this.docId = docId;
        this.validDate = validDate;
        this.docNo = docNo;
        this.docImg = docImg;
    }
}
