/*
 * Envelope for a password-change request: Gson writes ipadd at the top level and nests a
 * ChangePasswordData object under data.
 */
package com.garmetra.okg_driver.controller.model.changePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordModel {

    @SerializedName("ipadd")
    @Expose
    private String ipadd;

    /**
     * Written as a nested JSON object under data, or left out when null under Gson's default
     * settings.
     */
    @SerializedName("data")
    @Expose
    private ChangePasswordData data;

    public ChangePasswordModel(String ipadd, String s, ChangePasswordData data) {
        this.ipadd = ipadd;
        this.data = data;
    }

    public String getIpadd() {
        return ipadd;
    }

    public void setIpadd(String ipadd) {
        this.ipadd = ipadd;
    }

    public ChangePasswordData getData() {
        return data;
    }

    public void setData(ChangePasswordData data) {
        this.data = data;
    }
}
