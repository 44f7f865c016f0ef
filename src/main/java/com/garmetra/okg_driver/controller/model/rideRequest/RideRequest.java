/*
 * Holds two package-visible strings, rideStatus and RideNOdeKey, with no Gson annotations. Any
 * Gson mapping would therefore use the field names exactly as written.
 */
package com.garmetra.okg_driver.controller.model.rideRequest;

public class RideRequest {

    String rideStatus;
    String RideNOdeKey;

    public String getRideStatus() {
        return rideStatus;
    }

    public void setRideStatus(String rideStatus) {
        this.rideStatus = rideStatus;
    }

    public String getRideNOdeKey() {
        return RideNOdeKey;
    }

    public void setRideNOdeKey(String rideNOdeKey) {
        RideNOdeKey = rideNOdeKey;
    }

    public RideRequest(String rideStatus, String rideNOdeKey) {
        this.rideStatus = rideStatus;
        RideNOdeKey = rideNOdeKey;
    }
}
