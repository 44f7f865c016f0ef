/*
 * Request body with utype, phone and password keys, set once by the constructor and never read in
 * Java; Gson writes the strings as they were given.
 */
package com.garmetra.okg_driver.controller.model.changePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordData {
    @SerializedName("utype")
    @Expose
    private String utype;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("password")
    @Expose
    private String password;

    public ChangePasswordData(String utype, String phone, String password) {
        this.utype = utype;
        this.phone = phone;
        this.password = password;
    }
}
