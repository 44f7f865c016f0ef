/*
 * Describes one ride entry with its earning details, filled from a JSON object whose snake_case
 * keys are mapped through @SerializedName. It declares no constructor, so Java's implicit
 * no-argument constructor lets Gson or a caller create an empty instance and fill it through the
 * setters. Every value, including distance, weight, amount and hour, is kept as a String, so
 * callers must parse before any arithmetic, and a key missing from the JSON leaves its field null.
 */
package com.garmetra.okg_driver.controller.model.earning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarningList {
    /**
     * If the JSON holds a number for one of these keys, Gson's default String handling keeps its
     * text, so 12.5 becomes "12.5".
     */
    @SerializedName("ride_id")
    @Expose
    private String rideId;
    /**
     * Kept as received with no date parsing or format check, so any ordering on this field is by
     * text unless a caller parses it.
     */
    @SerializedName("ride_date")
    @Expose
    private String rideDate;
    @SerializedName("ride_remark")
    @Expose
    private String rideRemark;
    /**
     * No unit is attached here; parsing it can fail on an empty or non-numeric string.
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
    /**
     * Stored as text, so an id with leading zeros survives unchanged.
     */
    @SerializedName("quote_id")
    @Expose
    private String quoteId;
    /**
     * Summing earnings means parsing each amount first, because adding the Strings concatenates
     * them: "10" + "5" gives "105".
     */
    @SerializedName("ride_amount")
    @Expose
    private String rideAmount;
    /**
     * Like the other numeric-looking fields, this is text that must be parsed before comparing or
     * adding.
     */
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
    /**
     * No set of allowed values is enforced here; any caller that branches on it compares raw text.
     */
    @SerializedName("ride_type")
    @Expose
    private String rideType;


    /**
     * Getters return the stored reference directly, which is null for any key the parsed JSON did
     * not contain.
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
}
