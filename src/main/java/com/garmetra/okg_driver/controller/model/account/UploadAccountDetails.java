/*
 * Holds one set of bank-account details as plain String fields that Gson maps to snake_case JSON
 * keys such as acc_holder and acc_ifsc. An instance is built through the all-fields constructor
 * and placed in the data member of UploadAccountModel, so serializing that wrapper nests these
 * keys inside its data object.
 */
package com.garmetra.okg_driver.controller.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadAccountDetails
{
    /**
     * Every field is a String, so values such as the account number keep any leading zeros and are
     * written as quoted JSON strings rather than numbers.
     */
    @SerializedName("driver")
    @Expose
    private String driver;
    @SerializedName("acc_holder")
    @Expose
    private String accHolder;
    @SerializedName("acc_no")
    @Expose
    private String accNo;
    @SerializedName("acc_ifsc")
    @Expose
    private String accIfsc;
    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("acc_branch")
    @Expose
    private String accBranch;
    @SerializedName("acc_city")
    @Expose
    private String accCity;
    @SerializedName("acc_state")
    @Expose
    private String accState;

    /**
     * Takes the eight values in field order and stores them without checks; under Gson's default
     * settings a null argument leaves its key out of the JSON.
     */
    public UploadAccountDetails(String driver, String accHolder, String accNo, String accIfsc, String bank, String accBranch, String accCity, String accState) {
        this.driver = driver;
        this.accHolder = accHolder;
        this.accNo = accNo;
        this.accIfsc = accIfsc;
        this.bank = bank;
        this.accBranch = accBranch;
        this.accCity = accCity;
        this.accState = accState;
    }

    /**
     * The setters below let a caller change any single field after construction and before the
     * object is serialized.
     */
    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getAccHolder() {
        return accHolder;
    }

    public void setAccHolder(String accHolder) {
        this.accHolder = accHolder;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getAccIfsc() {
        return accIfsc;
    }

    public void setAccIfsc(String accIfsc) {
        this.accIfsc = accIfsc;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAccBranch() {
        return accBranch;
    }

    public void setAccBranch(String accBranch) {
        this.accBranch = accBranch;
    }

    public String getAccCity() {
        return accCity;
    }

    public void setAccCity(String accCity) {
        this.accCity = accCity;
    }

    public String getAccState() {
        return accState;
    }

    public void setAccState(String accState) {
        this.accState = accState;
    }
}
