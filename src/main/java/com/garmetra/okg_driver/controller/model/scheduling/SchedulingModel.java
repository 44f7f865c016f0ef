/*
 * Wraps the data array of a scheduling reply; getData returns null when the JSON has no data key.
 */
package com.garmetra.okg_driver.controller.model.scheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchedulingModel {
    @SerializedName("data")
    @Expose
    private List<SchedulingDataList> data;

    public List<SchedulingDataList> getData() {
        return data;
    }
}
