/*
 * Request envelope with ipadd, token and uname at the top level and a FirebaseTokendata object
 * nested under data. It follows the same layout as UploadAccountModel and District_stateModel and
 * differs only in the nested type.
 */
package com.garmetra.okg_driver.controller.model.firebaseToken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirebaseSeverModel {
    @SerializedName("ipadd")
    @Expose
    private String ipadd;

    /**
     * The request's top-level token; anything held by the nested object is written separately
     * under data.
     */
    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("uname")
    @Expose
    private String uname;

    @SerializedName("data")
    @Expose
    private FirebaseTokendata data;

    /**
     * Stores values in the order ipadd, token, uname, data; swapping the token and uname arguments
     * still compiles because both are Strings.
     */
    public FirebaseSeverModel(String ipadd, String token, String uname, FirebaseTokendata data) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.data = data;
    }

    public String getIpadd() {
        return ipadd;
    }

    public void setIpadd(String ipadd) {
        this.ipadd = ipadd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public FirebaseTokendata getData() {
        return data;
    }

    public void setData(FirebaseTokendata data) {
        this.data = data;
    }
}
