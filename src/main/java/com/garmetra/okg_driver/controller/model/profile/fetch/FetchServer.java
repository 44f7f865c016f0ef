/*
 * Carries four strings that Gson writes under the keys ipadd, token, uname and did. No key named
 * pid appears in the output.
 */
package com.garmetra.okg_driver.controller.model.profile.fetch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchServer {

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
     * The fourth argument, pid, is stored in did, so it travels under the JSON key did. getPid and
     * setPid read and write that same field.
     */
    public FetchServer(String ipadd, String token, String uname, String pid) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.did = pid;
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

    public String getPid() {
        return did;
    }

    public void setPid(String pid) {
        this.did = pid;
    }
}
