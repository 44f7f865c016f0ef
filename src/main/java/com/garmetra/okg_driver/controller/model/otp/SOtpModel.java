/*
 * Pairs a string under the JSON key ipadd with a nested OtpParameter object that Gson writes in
 * place under the key data.
 */
package com.garmetra.okg_driver.controller.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SOtpModel {
    @SerializedName("ipadd")
    @Expose
    private  String ipadd;

    /**
     * Default Gson output leaves out this key when the value is null.
     */
    @SerializedName("data")
    @Expose
    private  OtpParameter data;

    public SOtpModel(String ipadd, OtpParameter data) {
        this.ipadd = ipadd;
        this.data = data;
    }

    public String getIpadd() {
        return ipadd;
    }

    public void setIpadd(String ipadd) {
        this.ipadd = ipadd;
    }

    public OtpParameter getData() {
        return data;
    }

    public void setData(OtpParameter data) {
        this.data = data;
    }
}
