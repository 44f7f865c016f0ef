/*
 * A ServerResponse whose data holds TripAmountData rows. MapActivity uses only the first row, and
 * only when the list is non-null and non-empty.
 */
package com.garmetra.okg_driver.controller.model.tripAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

import java.util.List;

public class TripAmountModel extends ServerResponse {
    @SerializedName("data")
    @Expose
    private List<TripAmountData> data;

    public List<TripAmountData> getData() {
        return data;
    }
}
