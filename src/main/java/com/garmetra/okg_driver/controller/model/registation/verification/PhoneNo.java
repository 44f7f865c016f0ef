/*
 * Request body with the ipadd, utype and uphone keys, set once in the constructor.
 */
package com.garmetra.okg_driver.controller.model.registation.verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNo {
    @SerializedName("ipadd")
    @Expose
    private String ipadd;

    /**
     * The Java field type goes out under the key utype.
     */
    @SerializedName("utype")
    @Expose
    private String type;

    /**
     * The field phone is sent as uphone; getPhone returns the value passed to the constructor.
     */
    @SerializedName("uphone")
    @Expose
    private String phone;

    public PhoneNo(String ipadd, String type, String phone) {
        this.ipadd = ipadd;
        this.type = type;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
