/*
 * Request body with phone, otp and email, all set once in the constructor; under Gson's default
 * settings, any of them passed as null is left out of the JSON.
 */
package com.garmetra.okg_driver.controller.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpParameter {
    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("email")
    @Expose
    private String email;

    public OtpParameter(String phone, String otp, String email) {
        this.phone = phone;
        this.otp = otp;
        this.email = email;
    }
}
