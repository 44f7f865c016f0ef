/*
 * Static helpers for trip display: they format epoch seconds as a day/month/year string, turn
 * meters into a km label, measure straight-line distance to a Location, and split a second count
 * into hours, minutes and seconds.
 */
package com.garmetra.okg_driver.controller.utility;

import android.location.Location;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class Utility {

    /**
     * this method is responsible for returning date for given time in seconds
     */
    public static String getDateForLong(long seconds){
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        formatter.setTimeZone(TimeZone.getDefault());
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // The input is in seconds; multiplying by 1000 gives the milliseconds that Calendar
        // expects.
        calendar.setTimeInMillis(seconds*1000);
        String date = formatter.format(calendar.getTime());
        calendar.clear();
        return date;
    }



    public static String getDistance(Double distance) {
        return String.valueOf((distance / 1000))+"km";
    }

    public static double calculateDistance(Double latitude,Double longitude,Location destinationLocation) {
        Location locationA = new Location("locationA");
        locationA.setLatitude(latitude);
        locationA.setLongitude(longitude);
        double distance = locationA.distanceTo(destinationLocation);

        // distanceTo returns meters; rounding the value times 100 keeps two decimals, so 1234.567
        // becomes 1234.57.
        return (double) Math.round(distance * 100) / 100;
    }

    public static String getEstimatedTime(Double time) {

        // intValue drops the fraction first, so 3725.9 gives "1h 2m 5s".
        int secs=time.intValue() % 60;
        int totalMins = time.intValue() / 60;
        int mins = totalMins % 60;

        int hours = totalMins / 60;
        return hours +"h "+mins+"m "+secs+"s";
    }
}
