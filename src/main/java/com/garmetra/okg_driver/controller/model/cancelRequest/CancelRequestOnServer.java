/*
 * Request envelope for a cancel call: ipadd at the top level and a CancelRequestData object nested
 * under data, with no token or uname keys.
 */
package com.garmetra.okg_driver.controller.model.cancelRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelRequestOnServer {

    @SerializedName("ipadd")
    @Expose
    private String ipadd;

    @SerializedName("data")
    @Expose
    private CancelRequestData data;

    /**
     * Both values are stored as given, and Java callers must supply both because no no-argument
     * constructor is declared.
     */
    public CancelRequestOnServer(String ipadd, CancelRequestData data) {
        this.ipadd = ipadd;
        this.data = data;
    }

    public String getIpadd() {
        return ipadd;
    }

    public void setIpadd(String ipadd) {
        this.ipadd = ipadd;
    }

    public CancelRequestData getData() {
        return data;
    }

    public void setData(CancelRequestData data) {
        this.data = data;
    }
}
