/*
 * Login request envelope with ipadd at the top level and an SData object nested under data; no
 * token or uname keys are declared.
 */
package com.garmetra.okg_driver.controller.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SLoginModel
{
    @SerializedName("ipadd")
    @Expose
    private String ipadd;
    @SerializedName("data")
    @Expose
    private SData data;
    public String getIpadd() {
        return ipadd;
    }

    public void setIpadd(String ipadd) {
        this.ipadd = ipadd;
    }

    public SData getData() {
        return data;
    }

    public void setData(SData data) {
        this.data = data;
    }

    /**
     * Stores both values as given; it comes after the accessors but is still the only constructor
     * Java code can call.
     */
    public SLoginModel(String ipadd, SData data)
    {

        this.ipadd=ipadd;
        this.data=data;

    }
}
