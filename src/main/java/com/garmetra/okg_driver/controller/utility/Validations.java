/*
 * Static helpers that check form input against regular expressions and length bounds, and build
 * display strings for prices, distances, durations and addresses. The date helpers all use the
 * pattern yyyy-MM-dd HH:mm:ss. parseDatefromServer parses a server timestamp, reformats it, passes
 * it to parseDay, parseTime and parseDateWithName, and reports whether it lies within minutes of
 * the current time. No method keeps state between calls.
 */
package com.garmetra.okg_driver.controller.utility;

import android.text.TextUtils;
import android.util.Patterns;

import com.garmetra.okg_driver.controller.model.earning.EarningList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validations {

    /**
     * checking validataion for email
     */
    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before the platform email pattern is tried.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * checks length for empty
     */
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }


    /**
     * validate account number length
     */

    public static boolean checkAccountLength(String accountNo) {
        // Accepts lengths 10 through 17; a null argument throws.
        return (accountNo.length() > 9) && (accountNo.length() < 18);
    }

    public static boolean mobileNo(String phone) {
        Pattern pattern = Pattern.compile("(0/91)?[7-9][0-9]{9}");
        Matcher m = pattern.matcher(phone);

        // find() can match inside a longer string, so the match must equal the whole input:
        // "9876543210" passes, but "19876543210" fails because its match starts at the second
        // character.
        return ((m.find() && m.group().equals(phone)));
    }

    public static boolean isValidMobile(String phone) {
        Pattern p = Pattern.compile("(\\d)(\\1){3,}");
        // The first pattern allows an optional +91 with an optional hyphen or space, an optional 0
        // and an optional 91, then ten digits starting with 6 to 9. The second pattern rejects a
        // string made of one digit repeated four or more times, so "9999999999" fails.
        return phone.matches("^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$") && !p.matcher(phone).matches();
    }


    /**
     * Requires a digit, a lowercase letter and an uppercase letter anywhere, and at least six
     * characters in all: "Abc123" passes, "abc123" fails.
     */
    public static boolean isValidPassword(String password) {

        // Regex to check valid password.
        String regex = "^(?=.*[0-9])"
                + "(?=.*[a-z])(?=.*[A-Z])"
                + ".{6,}$";

        // Compile the ReGex
        Pattern p = Pattern.compile(regex);

        // Pattern class contains matcher() method
        // to find matching between given password
        // and regular expression.
        Matcher m = p.matcher(password);

        // Return if the password
        // matched the ReGex
        return m.matches();
    }

    /**
     * Hours appear only when nonzero: 3725 gives "1:02:05" and 125 gives "02:05"; the digits
     * follow the default locale.
     */
    public static String stringForTimeinSecond(int totalSeconds) {
        StringBuilder mFormatBuilder;
        Formatter mFormatter;
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Gives the same result as stringForTimeinSecond for every input.
     */
    public static String stringForTimeinSecondMin(int totalSeconds) {
        StringBuilder mFormatBuilder;
        Formatter mFormatter;
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());


        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }


    public static boolean isLength(String val) {
        // True only below 50 characters, so 49 passes and 50 fails.
        if (val.length() < 50) return true;

        return false;
    }

    public static boolean isLength_10(String val) {
        if (val.length() < 10) return true;
        return false;
    }

    public static String stringForPrice(int price, int amount) {

        // A positive price multiplies the amount, so price 3 and amount 50 give "Amount: 150 Rs";
        // a zero or negative price shows the amount alone.
        if (price > 0) {
            return "Amount: " + String.valueOf(price * amount) + " Rs";
        } else {
            return "Amount: " + amount + " Rs";

        }

    }

    public static String stringPrice(String price){
        return " \u20B9 " +price ;
    }

    public static String getTotalAmount(List<EarningList> list){

        double total = 0.0;


        // Each ride amount is parsed as a double, so a null or non-numeric amount throws; an empty
        // list gives the rupee sign followed by 0.0.
        for (int i =0;i<list.size();i++){
            total+=Double.parseDouble(list.get(i).getRideAmount());
        }

        return " \u20B9 " +total ;
    }


    public static String getTotalRides(int count){
        return "Rides: " +count ;
    }

    public static String stringNoItems(int amount) {

        return "Price ( " + amount + " Items )";
    }

    public static String stringForDimension(String dimension) {

        return "Dimension: " + dimension + "px * " + dimension + "px";
    }

    public static String stringForDimensionWithText(String dimension) {

        return dimension + " * " + dimension;
    }

    /**
     * Checks the lines in order and leaves out only the first null one. line1 is joined with a
     * bare comma, the others with ", ", and line6 follows "- ", so A to F give "A,B, C, D, E- F".
     */
    public static String setAddress(String line1, String line2, String line3, String line4, String line5, String line6) {
        String address = "";
        if (line1 == null) {
            address = line2 + ", " + line3 + ", " + line4 + ", " + line5 + "- " + line6;
        } else if (line2 == null) {
            address = line1 + "," + line3 + ", " + line4 + ", " + line5 + "- " + line6;
        } else if (line3 == null) {
            address = line1 + "," + line2 + ", " + line4 + ", " + line5 + "- " + line6;
        } else if (line4 == null) {
            address = line1 + "," + line2 + ", " + line3 + ", " + line5 + "- " + line6;
        } else if (line5 == null) {
            address = line1 + "," + line2 + ", " + line3 + ", " + line4 + "- " + line6;
        } else if (line6 == null) {
            address = line1 + "," + line2 + ", " + line3 + ", " + line4 + ", " + line5;

        } else {
            address = line1 + "," + line2 + ", " + line3 + ", " + line4 + ", " + line5 + "- " + line6;

        }


        return address;
    }

    public static String setTagSize(String size){
        return "Size: "+size;
    }

    public static String setOrderNo(String orderNo){
        return "Order No: "+"\n"+orderNo;
    }
    public static String setTotalPriceAndQuantity(Integer quantity,Integer price){
        return "Qty:-"+quantity+" | "+"Price:- "+" \u20B9 " +price;
    }

    public static String setTotalDistance(double distance){
        // Converts meters to kilometers with no unit, so 2500 gives "Total distance:- 2.5".
        return "Total distance:- "+(distance / 1000);
    }

    public static String getDistanceInKm(String distance){
        return "Total Distance: "+distance+" Km" ;
    }

    public static boolean isIfscCodeValid(String ifsc) {
        // Empty input returns false without matching; a valid code is four letters, a literal 0
        // and six uppercase letters or digits, eleven characters in all.
        if (ifsc.length() > 0) {
            return ifsc.matches("^[A-Za-z]{4}[0][A-Z0-9]{6}$");
        } else {
            return false;
        }
    }
    public static boolean parseDatefromServer(String datetime) {
        // Stays 0 if parsing fails, so the epoch is compared with the current time and the method
        // returns false.
        long secondTimeInMilliSenconds = 0;

        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date newDate = spf.parse(datetime);
            secondTimeInMilliSenconds = newDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Formatting and then reparsing both times in the same pattern drops the milliseconds, so
        // the difference is in whole seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentdate = formatter.format(new Date());
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(secondTimeInMilliSenconds);
        String dateDifference = formatter.format(calendar1.getTime());

        String rideday = parseDay(dateDifference);
        String rideTime = parseTime(dateDifference);
        String rideDate = parseDateWithName(dateDifference);

        long days = 0, hours = 0, mins = 0, secs = 0;

        try {

            Date d1 = formatter.parse(currentdate);
            Date d2 = formatter.parse(dateDifference);

            //in milliseconds
            long diff = Math.abs(d1.getTime() - d2.getTime());

             // The absolute value makes a future timestamp count the same as a past one; the
             // difference is then split into days, hours, minutes and seconds, so 330000 ms gives
             // 0, 0, 5 and 30.
             days = diff / (24 * 60 * 60 * 1000);
            diff -= days * (24 * 60 * 60 * 1000);
             hours = diff / (60 * 60 * 1000);
            diff -= hours * (60 * 60 * 1000);
             mins = diff / (60 * 1000);
            diff -= mins * (60 * 1000);
             secs = diff / 1000;
            diff -= secs * (1000);


        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure here counts as recent.
            return true;
        }

        // Minutes up to 5 pass, so any gap under six minutes is true: 5 min 59 s is true and 6 min
        // is false.
        if (days == 0 && hours == 0 && mins <= 5) {

            return true;

        } else {

            return false;
        }

    }


    public static String parseDay(String datetime) {


        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dayformat = new SimpleDateFormat("EEEE");


        Date date = null;
        try {
            date = spf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Formats the full weekday name in the default locale, such as Monday.
        return dayformat.format(date);
    }


    public static String parseTime(String datetime) {

        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat spf2 = new SimpleDateFormat("hh:mm a");


        Date date = null;
        try {
            date = spf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Uses a 12-hour clock with an AM/PM marker, so 14:05:00 becomes "02:05 PM".
        return spf2.format(date);
    }



    public static String parseDateWithName(String datetime) {

        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat spf2 = new SimpleDateFormat("dd-MMM");


        Date date = null;
        try {
            date = spf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Gives the two-digit day and the abbreviated month name in the default locale.
        return spf2.format(date);
    }
}
