/*
 * Request body sent when a driver accepts a request; Gson writes the six fields under their keys.
 * MapActivity fills amount with the request's fare, or with the trimmed, non-empty text typed for
 * a custom fare.
 */
package com.garmetra.okg_driver.controller.model.ride_id;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideDataServer {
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

    @SerializedName("req_id")
    @Expose
    private String reqId;

    @SerializedName("amount")
    @Expose
    private String amount;

    public RideDataServer(String ipadd, String token, String uname, String did, String reqId, String amount) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.did = did;
        this.reqId = reqId;
        this.amount = amount;
    }
}
