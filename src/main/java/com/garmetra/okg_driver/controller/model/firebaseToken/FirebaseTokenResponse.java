/*
 * Response with a Boolean status and a response string; status is null when the key is absent, so
 * unboxing it without a check throws.
 */
package com.garmetra.okg_driver.controller.model.firebaseToken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirebaseTokenResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("response")
    @Expose
    private String response;

    public Boolean getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }
}
