/*
 * Response with a Boolean status, a message and car_type. Status is a wrapper type, so a response
 * without that key gives null, and callers must check before unboxing.
 */
package com.garmetra.okg_driver.controller.model.onlineStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineServerResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("car_type")
    @Expose
    private String carType;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Filled from the key car_type.
     */
    public String getCarType() {
        return carType;
    }
}
