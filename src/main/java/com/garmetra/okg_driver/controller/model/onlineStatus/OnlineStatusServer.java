/*
 * Holds five strings that Gson maps to the JSON keys ipadd, token, uname, did and online_status.
 * The constructor sets all five together, and each setter can replace one of them later.
 */
package com.garmetra.okg_driver.controller.model.onlineStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineStatusServer {

    @SerializedName("ipadd")
    @Expose
    private  String ipadd;

    @SerializedName("token")
    @Expose
    private  String token;


    @SerializedName("uname")
    @Expose
    private  String uname;


    @SerializedName("did")
    @Expose
    private  String did;

    /**
     * Gson binds this field through the annotation, not through the getOnlineStatus or
     * setOnlineStatus names. Renaming the field alone therefore leaves the JSON key online_status
     * unchanged.
     */
    @SerializedName("online_status")
    @Expose
    private  String online_status;

    public OnlineStatusServer(String ipadd, String token, String uname, String did, String online_status) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.did = did;
        this.online_status = online_status;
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

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getOnlineStatus() {
        return online_status;
    }

    public void setOnlineStatus(String online_status) {
        this.online_status = online_status;
    }
}
