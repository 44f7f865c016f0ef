/*
 * Builds Firebase Realtime Database references for the driver app's nodes. Each method starts from
 * the root of the default database and appends child names for driver data, driver and tracking
 * location, trip data or rider data, keyed by the id passed in. Besides the shared instance from
 * getInstance the class keeps no state, so its methods can be called in any order. Every method
 * only constructs a reference; reading, writing and listening happen wherever the reference is
 * used.
 */
package com.garmetra.okg_driver.controller.utility;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseRef {

    //Realtime Firebase Database reference tables!!
    private static final String REFERENCE_RIDER_LOCATION = "riders_location";
    private static final String REFERENCE_USER_LOCATION = "riders_location_data";
    /**
     * Differs from REFERENCE_DRIVER_LOCATION by one letter but names another node:
     * getDriveLocationReference uses this one, and the car and table getters use the other.
     */
    private static final String REFERENCE_DRIVERS_LOCATION = "track_location";
    public static final String REFERENCE_DRIVER_LOCATION = "drivers_location";
    private static final String REFERENCE_DRIVERS_DATA = "okgdriver";
    private static final String REFERENCE_RIDER_DATA = "okgpassenger";
    private static final String REFERENCE_REQUEST = "name";
    private static final String REFERENCE_REQUEST_ID = "req_id";
    private static final String REFERENCE_PAYMENT_TYPE = "Paymenttype";
    private static final String REFERENCE_TOLL_FEE = "tollfee";
    private static final String REFERENCE_ACCEPT = "accept";
    private static final String REFERENCE_STATUS = "status";
    private static final String REFERENCE_TRIP_DATA = "tripData";
    private static final String REFERENCE_TRIP_ID = "trip_id";
    private static final String REFERENCE_PROOF_STATUS = "proof_status";
    private static final String REFERENCE_LOCATION = "location";
    private static final String REFERENCE_RIDER_RATING = "rider_rating";

    //Other Class Members
    private static FirebaseRef instance;

    public DatabaseReference getFirebaseDatabaseReference() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static FirebaseRef getInstance() {
        if (instance != null) {
            return instance;
        }

        instance = new FirebaseRef();
        return instance;
    }
    /**
     * Builds the same path as getDriverLocationTableReference: the driver location node, then the
     * driver id.
     */
    public DatabaseReference getDriverCarLocationReference(String driverId) {
        return getFirebaseDatabaseReference().child(REFERENCE_DRIVER_LOCATION).child(driverId);
    }
    public DatabaseReference getDriverLocationTableReference(String driverId) {
        return getFirebaseDatabaseReference().child(REFERENCE_DRIVER_LOCATION).child(driverId);
    }

    public DatabaseReference getDriverDataReference(String childName, String driverId) {
        return getFirebaseDatabaseReference().child(REFERENCE_DRIVERS_DATA).child(driverId).child(childName);
    }

    public DatabaseReference getDriveLocationReference(String childName, String driverId) {
        return getFirebaseDatabaseReference().child(REFERENCE_DRIVERS_LOCATION).child(driverId).child(childName);
    }

    public DatabaseReference getAcceptChildReference(String driverId) {
        return getFirebaseDatabaseReference().child(REFERENCE_DRIVERS_DATA).child(driverId).child(REFERENCE_ACCEPT);
    }


    public DatabaseReference getTripStatusReference(String driverId) {
        // Goes one level below getAcceptChildReference, to the status child inside the driver's
        // accept node.
        return getFirebaseDatabaseReference().child(REFERENCE_DRIVERS_DATA).child(driverId).child(REFERENCE_ACCEPT).child(REFERENCE_STATUS);
    }

    public DatabaseReference getProofpStatusReference(String riderId) {
        // Despite the parameter name, the id is used as a key under the driver data node.
        return getFirebaseDatabaseReference().child(REFERENCE_DRIVERS_DATA).child(riderId).child(REFERENCE_PROOF_STATUS);
    }

    public DatabaseReference getRequestIDReference(String riderId) {
        // Points at the request id stored under the driver's name child.
        return getFirebaseDatabaseReference().child(REFERENCE_DRIVERS_DATA).child(riderId).child(REFERENCE_REQUEST).child(REFERENCE_REQUEST_ID);
    }

    public DatabaseReference getTripIDReference(String tripId) {
        // The argument is used as the driver key, and the path then continues to accept and
        // trip_id.
        return getFirebaseDatabaseReference().child(REFERENCE_DRIVERS_DATA).child(tripId).child(REFERENCE_ACCEPT).child(REFERENCE_TRIP_ID);
    }

    public DatabaseReference getPaymentTypeReference(String riderId) {
        // Points at the payment type under the rider location node, not under the rider data node.
        return getFirebaseDatabaseReference().child(REFERENCE_RIDER_LOCATION).child(riderId).child(REFERENCE_PAYMENT_TYPE);
    }




    public DatabaseReference getTripDataReference(String tripId) {
        return getFirebaseDatabaseReference().child(REFERENCE_TRIP_DATA).child(tripId);
    }

    public DatabaseReference getRiderRatingReference(String tripId) {
        // Firebase child() accepts a slash-separated path, so this is the same as child(tripId)
        // followed by a child for the rating key.
        return getFirebaseDatabaseReference().child(REFERENCE_TRIP_DATA).child(tripId+"/"+ REFERENCE_RIDER_RATING);
    }



    public DatabaseReference getRequestChildReference(String childName) {
        // Appends childName directly under the rider data root, with no rider id level in between.
        return getFirebaseDatabaseReference().child(REFERENCE_RIDER_DATA).child(childName);
    }

    public DatabaseReference sendTripAmountDataReference(String childName, String riderId) {
        // Only returns the reference; the caller writes the amount or any other value.
        return getFirebaseDatabaseReference().child(REFERENCE_RIDER_DATA).child(riderId).child(childName);
    }

    /**
     * Builds the same path as getDriverDataReference with the same argument order; nothing is
     * changed here.
     */
    public DatabaseReference changeSelfRideStatus(String childName, String driverid) {
        return getFirebaseDatabaseReference().child(REFERENCE_DRIVERS_DATA).child(driverid).child(childName);
    }

    public DatabaseReference changeRiderStatus(String riderids) {
        // Returns the whole rider node for the id, so a setValue on it would replace all of that
        // node's children.
        return getFirebaseDatabaseReference().child(REFERENCE_RIDER_DATA).child(riderids);
    }
}
