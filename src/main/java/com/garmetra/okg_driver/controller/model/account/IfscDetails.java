/*
 * Four strings that Gson fills from the upper-case keys BANK, BRANCH, CITY and STATE; Gson matches
 * keys case-sensitively, so lower-case keys in the JSON would leave these fields null.
 */
package com.garmetra.okg_driver.controller.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IfscDetails {
    @SerializedName("BANK")
    @Expose
    private String BANK;

    @SerializedName("BRANCH")
    @Expose
    private String BRANCH;

    @SerializedName("CITY")
    @Expose
    private String CITY;

    @SerializedName("STATE")
    @Expose
    private String STATE;

    public String getBANK() {
        return BANK;
    }

    public String getBRANCH() {
        return BRANCH;
    }

    public String getCITY() {
        return CITY;
    }

    public String getSTATE() {
        return STATE;
    }
}
