/*
 * Request body for the scheduled-ride list, with ipadd, token, uname, utype and did written under
 * those keys. It has the same five fields and keys as WalletServerModel, but the two types are
 * separate.
 */
package com.garmetra.okg_driver.controller.model.scheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchedulingOnServer {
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

    public SchedulingOnServer(String ipadd, String token, String uname, String utype, String did) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.utype = utype;
        this.did = did;
    }
}
