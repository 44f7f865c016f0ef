/*
 * Request envelope that sends ipadd, token and uname at the top level and nests a District_StateId
 * under data. With a state-only District_StateId, data serializes as {"state_id":"5"}; with both
 * ids it also carries dis_id.
 */
package com.garmetra.okg_driver.controller.model.district;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class District_stateModel {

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
    private District_StateId data;

    /**
     * Stores all four values unchecked; an empty token is sent as an empty string, while a null
     * one is dropped from default Gson output.
     */
    public District_stateModel(String ipadd, String token, String uname, District_StateId data) {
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

    public District_StateId getData() {
        return data;
    }

    public void setData(District_StateId data) {
        this.data = data;
    }

}
