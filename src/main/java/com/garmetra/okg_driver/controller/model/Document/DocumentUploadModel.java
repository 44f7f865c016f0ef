/*
 * Upload request body with the ipadd, token, uname and did keys plus a data key, whose value Gson
 * writes as a nested JSON object built from DocumentUploadData.
 */
package com.garmetra.okg_driver.controller.model.Document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentUploadModel {
    @SerializedName("ipadd")
    @Expose
    private String ipadd;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("uname")
    @Expose
    private String uname;

    @SerializedName("did")
    @Expose
    private String did;

    /**
     * Serialized as an object, not a string; under Gson's default settings a null data is left out
     * of the body.
     */
    @SerializedName("data")
    @Expose
    private DocumentUploadData data;

    public DocumentUploadModel(String ipadd, String token, String uname, String did, DocumentUploadData data) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.did = did;
        this.data = data;
    }
}
