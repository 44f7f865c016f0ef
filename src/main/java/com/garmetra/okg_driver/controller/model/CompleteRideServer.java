/*
 * Request body holding ipadd, token, uname and ride_id, each set once by the constructor; there
 * are no getters or setters, so Gson reads the values only when it serializes the object.
 */
package com.garmetra.okg_driver.controller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompleteRideServer {
    @SerializedName("ipadd")
    @Expose
    private String ipadd;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("uname")
    @Expose
    private String uname;

    /**
     * The Java field rideId goes out under the key ride_id; the server sees the key, not the field
     * name.
     */
    @SerializedName("ride_id")
    @Expose
    private String rideId;

    public CompleteRideServer(String ipadd, String token, String uname, String rideId) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.rideId = rideId;
    }
}
