/*
 * Profile update request body holding thirteen strings, from first_name to profile_img, set once
 * in the constructor and never read in Java. Unlike DataList, it splits the name into first_name
 * and last_name and has no vehicle_name or subscription keys.
 */
package com.garmetra.okg_driver.controller.model.profile.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatedData {
    @SerializedName("first_name")
    @Expose
    private String firstName;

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

    @SerializedName("sex")
    @Expose
    private String sex;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;

    @SerializedName("vehicle_number")
    @Expose
    private String vehicleNumber;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("district")
    @Expose
    private String district;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("profile_img")
    @Expose
    private String profileImg;

    /**
     * Takes thirteen String parameters in field order, and the compiler cannot catch two swapped
     * arguments, so callers must pass them exactly in this order, for example state, then
     * district, then city. Under Gson's defaults, any null argument is left out of the JSON
     * instead of being sent as null.
     */
    public UpdatedData(String firstName, String lastName, String email, String phone, String phoneAlt, String sex, String dob, String vehicleId, String vehicleNumber, String state, String district, String city, String profileImg) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.phoneAlt = phoneAlt;
        this.sex = sex;
        this.dob = dob;
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.state = state;
        this.district = district;
        this.city = city;
        this.profileImg = profileImg;
    }
}
