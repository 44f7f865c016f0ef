/*
 * Hands out Firebase Realtime Database references from one lazily created shared instance. Each
 * call starts from the default database root and, for trip status, descends under the okgdriver
 * node. The path-name constants are held here, and only the driver-location one is public.
 */
package com.garmetra.okg_driver.controller.network;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseReferenceWS {

    private static FirebaseReferenceWS instance;

    //Reference Code
    private static final String REFERENCE_TRIP_DATA = "trips_data";
    public static final String REFERENCE_DRIVER_LOCATION="drivers_location";
    private static final String REFERENCE_RIDER_LOCATION="riders_location";
    private static final String REFERENCE_ACCEPT="accept";
    private static final String REFERENCE_DRIVERS_DATA="drivers_data";
    private static final String   REFERENCE_RIDER_LOCATION_DATA="riders_location_data";
    private static final String REFERENCE_TOTAL_PRICE="Price";
    private static final String REFERENCE_TOLL_FEE="tollfee";
    private static final String REFERENCE_PAYMENT_TYPE="Paymenttype";
    private static final String REFERENCE_LOCATION="location";
    private static final String REFERENCE_TOTAL_DISTANCE="Distance";
    private static final String REFERENCE_REQUEST="request";
    private static final String REFERENCE_RIDER_DATA="okgdriver";
    private static final String REFERENCE_DRIVER_RATING="driver_rating";
    private static final String REFERENCE_STATUS="status";



    /**
     * Asks FirebaseDatabase for the default root reference on each call instead of caching it.
     */
    public DatabaseReference getFirebaseDatabaseReference(){
        return FirebaseDatabase.getInstance().getReference();

    }


    /**
     * Created on the first call and returned on every later call.
     */
    public static FirebaseReferenceWS getInstance(){
        if(instance != null)
            return instance;
        instance = new FirebaseReferenceWS();
        return instance;
    }



    // path: okgdriver/<second argument>/<first argument>
    public DatabaseReference getTripStatusReference(String TripId,String riderId){
        // The first argument is the trip and goes last in the path. For example, riderId "r1" with
        // TripId "t9" resolves to okgdriver/r1/t9.
        return getFirebaseDatabaseReference().child(REFERENCE_RIDER_DATA).child(riderId).child(TripId);

    }


}
