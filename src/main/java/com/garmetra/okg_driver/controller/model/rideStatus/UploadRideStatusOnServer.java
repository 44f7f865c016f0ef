/*
 * Request body that Gson writes as JSON when a ride's status changes, with each field under its
 * @SerializedName key. The constructor fills all six fields, and the class has no setters or
 * getters.
 */
package com.garmetra.okg_driver.controller.model.rideStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadRideStatusOnServer {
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

    @SerializedName("ride_id")
    @Expose
    private String rideId;

    @SerializedName("ride_status")
    @Expose
    private String rideStatus;

    public UploadRideStatusOnServer(String ipadd, String token, String uname, String did, String rideId, String rideStatus) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.did = did;
        // In MapActivity this comes from the TRIP_ID preference, which reads as "" until an
        // accepted ride has stored its id.
        this.rideId = rideId;
        this.rideStatus = rideStatus;
    }
}
