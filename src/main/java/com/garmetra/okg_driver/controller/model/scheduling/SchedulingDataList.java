/*
 * One scheduled ride as Gson reads it from JSON: id, amount, time, vehicle name, and pick and drop
 * addresses. All of them are strings exposed read-only, and any key absent from the JSON leaves
 * its field null.
 */
package com.garmetra.okg_driver.controller.model.scheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchedulingDataList {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("ride_amount")
    @Expose
    private String rideAmount;

    @SerializedName("ride_time")
    @Expose
    private String rideTime;

    /**
     * Unlike the camel-case fields, this one is named vehicle_name, so its getter is
     * getVehicle_name.
     */
    @SerializedName("vehicle_name")
    @Expose
    private String vehicle_name;

    @SerializedName("pick_address")
    @Expose
    private String pickAddress;

    @SerializedName("drop_address")
    @Expose
    private String dropAddress;

    public String getId() {
        return id;
    }

    public String getRideAmount() {
        return rideAmount;
    }

    public String getRideTime() {
        return rideTime;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public String getDropAddress() {
        return dropAddress;
    }
}
