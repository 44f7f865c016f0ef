/*
 * Request body with did and ride_id, both set only through the constructor; there are no getters,
 * so the values are used only when the object is serialized.
 */
package com.garmetra.okg_driver.controller.model.cancelRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelRequestData {
    @SerializedName("did")
    @Expose
    private String did;

    @SerializedName("ride_id")
    @Expose
    private String rideId;

    public CancelRequestData(String did, String rideId) {
        this.did = did;
        this.rideId = rideId;
    }
}
