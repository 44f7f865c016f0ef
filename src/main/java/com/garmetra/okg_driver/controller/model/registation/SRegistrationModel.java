/*
 * Wraps a nested SRegistrationData object together with two strings. Gson writes the three values
 * under the keys uname, ipadd and data.
 */
package com.garmetra.okg_driver.controller.model.registation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SRegistrationModel {
    @SerializedName("uname")
    @Expose
    private  String uname;

    @SerializedName("ipadd")
    @Expose
    private  String ipadd;

    @SerializedName("data")
    @Expose
    private  SRegistrationData data;

    /**
     * The arguments run uname then ipadd, unlike the models here whose constructors start with
     * ipadd, so callers must not swap the two strings.
     */
    public SRegistrationModel(String uname, String ipadd, SRegistrationData data) {
        this.uname = uname;
        this.ipadd = ipadd;
        this.data = data;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getIpadd() {
        return ipadd;
    }

    public void setIpadd(String ipadd) {
        this.ipadd = ipadd;
    }

    public SRegistrationData getData() {
        return data;
    }

    public void setData(SRegistrationData data) {
        this.data = data;
    }
}
