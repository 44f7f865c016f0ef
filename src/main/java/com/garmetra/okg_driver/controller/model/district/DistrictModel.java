/*
 * Response with status and message plus a data array of DistrictList; getData returns null, not an
 * empty list, when data is missing.
 */
package com.garmetra.okg_driver.controller.model.district;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

import java.util.List;

public class DistrictModel extends ServerResponse {
    @SerializedName("data")
    @Expose
    private List<DistrictList> data;

    public List<DistrictList> getData() {
        return data;
    }
}
