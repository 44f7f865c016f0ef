/*
 * Request body for the wallet query; Gson sends ipadd, token, uname, utype and did under those
 * keys. The constructor sets all five, and nothing changes them afterwards.
 */
package com.garmetra.okg_driver.controller.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletServerModel {
    @SerializedName("ipadd")
    @Expose
    private String ipadd;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("uname")
    @Expose
    private String uname;

    @SerializedName("utype")
    @Expose
    private String utype;

    @SerializedName("did")
    @Expose
    private String did;

    public WalletServerModel(String ipadd, String token, String uname, String utype, String did) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.utype = utype;
        this.did = did;
    }
}
