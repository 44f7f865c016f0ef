/*
 * Holds three strings that Gson maps to the JSON keys ipadd, utype and uemail, all set through the
 * constructor.
 */
package com.garmetra.okg_driver.controller.model.registation.verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Email {
    @SerializedName("ipadd")
    @Expose
    private String ipadd;
    /**
     * The field is named type, but its JSON key is utype.
     */
    @SerializedName("utype")
    @Expose
    private String type;

    /**
     * The capitalized field Email maps to the key uemail. The setter assigns it without this
     * because its parameter is the lowercase email.
     */
    @SerializedName("uemail")
    @Expose
    private String Email;

    public String getIpadd() {
        return ipadd;
    }

    public void setIpadd(String ipadd) {
        this.ipadd = ipadd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public Email(String ipadd, String type, String email) {
        this.ipadd = ipadd;
        this.type = type;
        Email = email;
    }
}
