/*
 * Gson reply model that adds a ride_id string to ServerResponse. MapActivity treats a null ride id
 * as a refusal.
 */
package com.garmetra.okg_driver.controller.model.ride_id;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

public class GetRideId extends ServerResponse {
    @SerializedName("ride_id")
    @Expose
    private String rideId;

    public String getRideId() {
        return rideId;
    }
}
