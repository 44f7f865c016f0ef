/*
 * Reply to the rider lookup: a ServerResponse with a reference string. When that string is null,
 * MapActivity skips writing the trip amount.
 */
package com.garmetra.okg_driver.controller.model.riderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

public class RiderServerModel extends ServerResponse {
    @SerializedName("reference")
    @Expose
    private String reference;

    public String getReference() {
        return reference;
    }
}
