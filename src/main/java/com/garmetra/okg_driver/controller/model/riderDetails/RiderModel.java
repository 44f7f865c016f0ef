/*
 * Pairs a string under the JSON key ipadd with a nested RiderData object that Gson writes under
 * the key data. The constructor supplies both values.
 */
package com.garmetra.okg_driver.controller.model.riderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RiderModel {
    @SerializedName("ipadd")
    @Expose
    private String ipadd;

    /**
     * Default Gson output leaves out this key when the value is null.
     */
    @SerializedName("data")
    @Expose
    private RiderData data;

    public RiderModel(String ipadd, RiderData data) {
        this.ipadd = ipadd;
        this.data = data;
    }

    public String getIpadd() {
        return ipadd;
    }

    public void setIpadd(String ipadd) {
        this.ipadd = ipadd;
    }

    public RiderData getData() {
        return data;
    }

    public void setData(RiderData data) {
        this.data = data;
    }
}
