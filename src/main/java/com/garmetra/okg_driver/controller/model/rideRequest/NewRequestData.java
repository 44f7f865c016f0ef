/*
 * Holds sixteen values for one request: rider details under p_ keys, pickup and drop addresses
 * with double coordinates, item, a schedule flag and date, fare type and amount, and ride_otp.
 * Each field has a public getter and setter whose names embed the snake case key, such as
 * getPickup_lat, so accessor-based mapping arrives at the same keys as the fields.
 */
package com.garmetra.okg_driver.controller.model.rideRequest;

/**
 * The ride request node the rider's app writes at okgdriver/<driver reference>/name. Read with
 * DataSnapshot.getValue, which maps each key to the field of the same name.
 */
public class NewRequestData {
    private String req_id;
    private String p_name;
    private String p_phone;
    private String p_image;
    private String pickup_address;
    /**
     * Primitive double, so a request missing this key leaves 0.0 rather than null, and a missing
     * coordinate looks the same as a real zero.
     */
    private double pickup_lat;
    private double pickup_lng;
    private String drop_address;
    private double drop_lat;
    private double drop_lng;
    private String item;
    /**
     * Kept as a string, not a boolean, so callers compare its text instead of testing a flag.
     */
    private String is_schedule;
    private String schedule_date;
    private String fare_type;
    /**
     * Also a string; converting it to a number is up to the reader, which must handle text that
     * does not parse.
     */
    private String fare_amount;
    private String ride_otp;

    /**
     * The no-argument constructor lets DataSnapshot.getValue create an empty instance and then set
     * each value; without it that mapping cannot build the object.
     */
    public NewRequestData() {
    }

    public String getReq_id() {
        return req_id;
    }

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getP_phone() {
        return p_phone;
    }

    public void setP_phone(String p_phone) {
        this.p_phone = p_phone;
    }

    public String getP_image() {
        return p_image;
    }

    public void setP_image(String p_image) {
        this.p_image = p_image;
    }

    public String getPickup_address() {
        return pickup_address;
    }

    public void setPickup_address(String pickup_address) {
        this.pickup_address = pickup_address;
    }

    public double getPickup_lat() {
        return pickup_lat;
    }

    public void setPickup_lat(double pickup_lat) {
        this.pickup_lat = pickup_lat;
    }

    public double getPickup_lng() {
        return pickup_lng;
    }

    public void setPickup_lng(double pickup_lng) {
        this.pickup_lng = pickup_lng;
    }

    public String getDrop_address() {
        return drop_address;
    }

    public void setDrop_address(String drop_address) {
        this.drop_address = drop_address;
    }

    public double getDrop_lat() {
        return drop_lat;
    }

    public void setDrop_lat(double drop_lat) {
        this.drop_lat = drop_lat;
    }

    public double getDrop_lng() {
        return drop_lng;
    }

    public void setDrop_lng(double drop_lng) {
        this.drop_lng = drop_lng;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getIs_schedule() {
        return is_schedule;
    }

    public void setIs_schedule(String is_schedule) {
        this.is_schedule = is_schedule;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public String getFare_type() {
        return fare_type;
    }

    public void setFare_type(String fare_type) {
        this.fare_type = fare_type;
    }

    public String getFare_amount() {
        return fare_amount;
    }

    public void setFare_amount(String fare_amount) {
        this.fare_amount = fare_amount;
    }

    public String getRide_otp() {
        return ride_otp;
    }

    public void setRide_otp(String ride_otp) {
        this.ride_otp = ride_otp;
    }
}
