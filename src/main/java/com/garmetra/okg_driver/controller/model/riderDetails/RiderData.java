/*
 * Holds only the req_id that MapActivity wraps in a RiderModel to look up the rider's reference.
 */
package com.garmetra.okg_driver.controller.model.riderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RiderData {
    @SerializedName("req_id")
    @Expose
    private String reqId;

    public RiderData(String reqId) {
        this.reqId = reqId;
    }
}
