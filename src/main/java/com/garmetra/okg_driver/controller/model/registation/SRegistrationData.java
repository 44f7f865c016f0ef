/*
 * Registration request body with name, last_name, email, phone, phone_alt, password and address,
 * set once in the constructor and only serialized.
 */
package com.garmetra.okg_driver.controller.model.registation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SRegistrationData {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("phone_alt")
    @Expose
    private String phoneAlt;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Takes seven String parameters in field order; the first is sent under name rather than
     * first_name as in UpdatedData, so the two bodies are not interchangeable.
     */
    public SRegistrationData(String name, String lastName, String email, String phone, String phoneAlt, String password, String address) {
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.phoneAlt = phoneAlt;
        this.password = password;
        this.address = address;
    }
}
