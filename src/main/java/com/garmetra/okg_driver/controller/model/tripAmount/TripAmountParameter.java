/*
 * Collects four strings that Gson writes under the keys ipadd, token, uname and ride_id. The
 * constructor supplies all of them, and each setter can replace one later.
 */
package com.garmetra.okg_driver.controller.model.tripAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripAmountParameter {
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
     * This uses the same ride_id key that TripAmountData reads. A rideId taken from a returned
     * record can therefore be passed straight into a new instance.
     */
    @SerializedName("ride_id")
    @Expose
    private String rideId;

    public TripAmountParameter(String ipadd, String token, String uname, String rideId) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.rideId = rideId;
    }

    public String getIpadd() {
        return ipadd;
    }

    public void setIpadd(String ipadd) {
        this.ipadd = ipadd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }
}
