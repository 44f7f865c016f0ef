/*
 * Shared string keys and code values for the driver app: keys for stored and exchanged data,
 * ride-status codes as numeric strings, trip-state names, online flags, fare types and map
 * endpoints. Nested classes group the preference keys, the trip and online status values, and the
 * map constants. Only static fields are declared. Most are final, but Pref.userkey and every
 * TripStatus and OnlineStatus field are not, so any code can reassign them.
 */
package com.garmetra.okg_driver.controller.utility;

public class Constants {



    public static final String RIDER_STATUS = "driverstatus";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String CURRENT_LOCATION = "currentlocation";
    public static final String RIDE_STATUS = "ride_status";

    /*status code*/
//ride_status": "1","1" : "Request Accepted","2" : "Driver on the way","3" : "Start Ride",
// "4" : "End Ride","5" : "Cancel", "6" : Driver Arrived


    public static final String RIDE_STATUS_REQUEST_ACCEPTED = "1";
    /**
     * Status codes are strings, so an incoming status must be compared as text with equals, not as
     * a number.
     */
    public static final String RIDE_STATUS_DRIVER_ARRIVING = "2";
    public static final String RIDE_STATUS_ON_TRIP = "3";
    public static final String RIDE_STATUS_END = "4";
    public static final String RIDE_STATUS_CANCEL = "5";
    public static final String RIDE_STATUS_DRIVER_ARRIVED = "6";
    public static final String RIDE_STATUS_END_BYUSER = "7";

    //*********** trip state *************************
    public static final String TRIP_STATE = "tripState";
    /**
     * Trip-state values are matched as case-sensitive strings; TRIP_STATE_ON_TRIP is all lower
     * case while the others are camel case.
     */
    public static final String TRIP_STATE_NEW_REQUEST = "newRequest";
    public static final String TRIP_STATE_REQUEST_ACCEPTED = "requestAccept";
    public static final String TRIP_STATE_ARRIVED_CLICKED = "arriveClicked";
    public static final String TRIP_STATE_START_CLICKED = "startClicked";

    public static final String TRIP_STATE_END_CLICKED = "endClicked";
    public static final String TRIP_STATE_ON_TRIP = "ontrip";

    public static final String TRIP_ID = "tripId";
    public static final String TRIP_REQUEST_ID ="requestId";

    public static final String ONLINE_STATUS = "onlinestatus";
    public static final String RIDE_ONLINE = "online";
    public static final String RIDE_NAME = "name";
    public static final String MY_LOCATION = "mylocation";
    public static final String AMOUNT = "Amount";

    public static final String FARE_TYPE_FIXED = "fixed";
    public static final String FARE_TYPE_CUSTOM = "custom";




    public static class Pref {
        public static String userkey = "userkey";
        public static final String drivername = "drivername";
        public static final String profilePic = "profilePic";
        public static final String phoneNum = "phoneNum";
        public static final String carcategory = "carcategory";
        public static final String vehicleNumber = "carVehicleNumber";
        public static final String driverid = "driverid";
        public static final String language = "language";
        public static final String firebaseToken = "firebaseToken";
        public static final String reference = "reference";
        public static final String lastName = "lastName";
        public static final String altPhone = "altPhone";
    }

    public static final String PREF_NAME = "wegocity";
    public static final String DRIVER_ID = "driver_id";
    public static final String success = "Success";
    public static final String fail = "Fail";


    public static class TripStatus {
        public static String ON = "on";
        public static String OFF = "off";
        public static String END = "end";
        public static String CANCEL = "cancel";
    }

    public static class OnlineStatus {
        /**
         * Online state is held as the text "1" or "0", separate from RIDE_ONLINE, whose value is
         * the word "online".
         */
        public static String Online = "1";
        public static String Offline = "0";
    }

    public static class GOOGLEMAPS {
        /**
         * Package name of the Google Maps app, which can be set on an intent to direct it to that
         * app.
         */
        public static final String GOOGLE_PACKAGE = "com.google.android.apps.maps";
        /**
         * Ends with "origin=", so the caller appends the origin and then the remaining query
         * parameters of the Google Maps Directions JSON request.
         */
        public static final String BASE_ETA_URL ="https://maps.googleapis.com/maps/api/directions/json?origin=";
        /**
         * Scheme prefix for a Google Maps navigation intent; the destination follows q=.
         */
        public static final String GOOGLE_NAVIGATION_QUERY = "google.navigation:q=";

    }

}
