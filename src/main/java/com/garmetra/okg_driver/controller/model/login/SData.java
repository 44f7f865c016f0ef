/*
 * Request body with name, phone, email and password, where each constructor sets only some of
 * them.
 */
package com.garmetra.okg_driver.controller.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SData {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Sets only phone; under Gson's defaults the null name, email and password are left out of the
     * JSON.
     */
    public SData(String phone) {
        this.phone = phone;
    }

    /**
     * Sets email and password only.
     */
    public SData(String email, String password) {
        this.email = email;
        this.password = password;
    }

    /**
     * Sets name, phone and email, leaving password null.
     */
    public SData(String name, String phone, String email) {
        this.name = name;
        this.phone = phone;
        this.email = email;
    }
}
