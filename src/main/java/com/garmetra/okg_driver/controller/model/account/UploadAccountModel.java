/*
 * Wraps a bank-account upload in a request envelope with ipadd, token and uname at the top level
 * and an UploadAccountDetails object nested under data. Gson serializes the nested object through
 * its own annotations, so its acc_ keys sit inside data.
 */
package com.garmetra.okg_driver.controller.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadAccountModel {
    @SerializedName("ipadd")
    @Expose
    private String ipadd;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("uname")
    @Expose
    private String uname;

    @SerializedName("data")
    @Expose
    private UploadAccountDetails data;

    /**
     * Stores all four values as given; with Gson's default settings a null data leaves the data
     * key out entirely.
     */
    public UploadAccountModel(String ipadd, String token, String uname, UploadAccountDetails data) {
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

    public UploadAccountDetails getData() {
        return data;
    }

    public void setData(UploadAccountDetails data) {
        this.data = data;
    }
}
