/*
 * Maps one ride record to and from JSON. Gson fills each of the seventeen string fields from its
 * snake_case key, for example ride_id into rideId. The getters and setters then read or replace
 * one field at a time. No constructor is declared, so only the implicit no-argument one exists,
 * and any key missing from the JSON leaves its field null. Every value stays a string, including
 * amounts, distances, weights and dates, so numeric use needs parsing first.
 */
package com.garmetra.okg_driver.controller.model.tripAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripAmountData {

    /**
     * Each snake_case key is tied to its camelCase field only by the annotation. Renaming a field
     * alone leaves the JSON unchanged, while editing an annotation changes which key is read.
     */
    @SerializedName("ride_id")
    @Expose
    private String rideId;

    @SerializedName("ride_date")
    @Expose
    private String rideDate;

    @SerializedName("ride_remark")
    @Expose
    private String rideRemark;

    /**
     * The field is declared as String, so Gson reads a JSON number such as 12.5 as the text
     * "12.5". That text must be parsed before any arithmetic.
     */
    @SerializedName("ride_distance")
    @Expose
    private String rideDistance;

    @SerializedName("ride_start_loc")
    @Expose
    private String rideStartLoc;

    @SerializedName("ride_end_loc")
    @Expose
    private String rideEndLoc;


    @SerializedName("ride_person")
    @Expose
    private String ridePerson;


    @SerializedName("ride_item_name")
    @Expose
    private String rideItemName;

    @SerializedName("ride_item_weight")
    @Expose
    private String rideItemWeight;

    @SerializedName("quote_id")
    @Expose
    private String quoteId;

    /**
     * The amount is kept as the exact text from the JSON, so details such as the number of decimal
     * places are not changed here.
     */
    @SerializedName("ride_amount")
    @Expose
    private String rideAmount;

    @SerializedName("ride_hour")
    @Expose
    private String rideHour;

    @SerializedName("driver_name")
    @Expose
    private String driverName;

    @SerializedName("passenger_name")
    @Expose
    private String passengerName;


    @SerializedName("vehicle_name")
    @Expose
    private String vehicleName;

    @SerializedName("ride_type")
    @Expose
    private String rideType;

    /**
     * The status is held as text, so any check against it is a string comparison.
     */
    @SerializedName("current_ride_status")
    @Expose
    private String currentRideStatus;

    /**
     * Each accessor reads or replaces one field and does no validation, so a null or empty value
     * passes through unchanged.
     */
    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public String getRideDate() {
        return rideDate;
    }

    public void setRideDate(String rideDate) {
        this.rideDate = rideDate;
    }

    public String getRideRemark() {
        return rideRemark;
    }

    public void setRideRemark(String rideRemark) {
        this.rideRemark = rideRemark;
    }

    public String getRideDistance() {
        return rideDistance;
    }

    public void setRideDistance(String rideDistance) {
        this.rideDistance = rideDistance;
    }

    public String getRideStartLoc() {
        return rideStartLoc;
    }

    public void setRideStartLoc(String rideStartLoc) {
        this.rideStartLoc = rideStartLoc;
    }

    public String getRideEndLoc() {
        return rideEndLoc;
    }

    public void setRideEndLoc(String rideEndLoc) {
        this.rideEndLoc = rideEndLoc;
    }

    public String getRidePerson() {
        return ridePerson;
    }

    public void setRidePerson(String ridePerson) {
        this.ridePerson = ridePerson;
    }

    public String getRideItemName() {
        return rideItemName;
    }

    public void setRideItemName(String rideItemName) {
        this.rideItemName = rideItemName;
    }

    public String getRideItemWeight() {
        return rideItemWeight;
    }

    public void setRideItemWeight(String rideItemWeight) {
        this.rideItemWeight = rideItemWeight;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getRideAmount() {
        return rideAmount;
    }

    public void setRideAmount(String rideAmount) {
        this.rideAmount = rideAmount;
    }

    public String getRideHour() {
        return rideHour;
    }

    public void setRideHour(String rideHour) {
        this.rideHour = rideHour;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getRideType() {
        return rideType;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }

    public String getCurrentRideStatus() {
        return currentRideStatus;
    }

    public void setCurrentRideStatus(String currentRideStatus) {
        this.currentRideStatus = currentRideStatus;
    }
}
