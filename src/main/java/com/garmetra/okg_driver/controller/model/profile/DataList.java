/*
 * Profile record with fifteen string fields that Gson fills from keys such as profile_img,
 * vehicle_id and sub_expire_on, and that moves between screens as a Parcelable. The JSON keys use
 * snake case and most Java fields use camel case, while subscription_type keeps the key as its
 * field name. Only district has a setter, so it is the one value code can change after parsing;
 * every other field is fixed once Gson or the Parcel constructor has filled it.
 */
package com.garmetra.okg_driver.controller.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataList implements Parcelable {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("phone_alt")
    @Expose
    private String phoneAlt;

    @SerializedName("profile_img")
    @Expose
    private String profileImg;

    @SerializedName("sex")
    @Expose
    private String sex;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;

    @SerializedName("vehicle_name")
    @Expose
    private String vehicleName;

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

    @SerializedName("subscription_type")
    @Expose
    private String subscription_type;

    @SerializedName("sub_expire_on")
    @Expose
    private String subExpireOn;

    /**
     * Reads all fifteen strings, from name to subExpireOn, in the same order writeToParcel writes
     * them; adding a field at different positions in the two methods shifts every later value into
     * its neighbour's field.
     */
    protected DataList(Parcel in) {
        name = in.readString();
        email = in.readString();
        phone = in.readString();
        phoneAlt = in.readString();
        profileImg = in.readString();
        sex = in.readString();
        dob = in.readString();
        vehicleId = in.readString();
        vehicleName = in.readString();
        vehicleNumber = in.readString();
        state = in.readString();
        district = in.readString();
        city = in.readString();
        subscription_type = in.readString();
        subExpireOn = in.readString();
    }

    /**
     * Android uses this to rebuild a DataList from a Parcel and to create typed arrays.
     */
    public static final Creator<DataList> CREATOR = new Creator<DataList>() {
        @Override
        public DataList createFromParcel(Parcel in) {
            return new DataList(in);
        }

        @Override
        public DataList[] newArray(int size) {
            return new DataList[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneAlt() {
        return phoneAlt;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getSex() {
        return sex;
    }

    public String getDob() {
        return dob;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * The only setter; it replaces district after the record has been parsed or unparcelled, and a
     * later writeToParcel sends the new value on.
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public String getSubscription_type() {
        return subscription_type;
    }

    public String getSubExpireOn() {
        return subExpireOn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order; Parcel writes a null string as null and reads it
        // back as null.
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(phoneAlt);
        dest.writeString(profileImg);
        dest.writeString(sex);
        dest.writeString(dob);
        dest.writeString(vehicleId);
        dest.writeString(vehicleName);
        dest.writeString(vehicleNumber);
        dest.writeString(state);
        dest.writeString(district);
        dest.writeString(city);
        dest.writeString(subscription_type);
        dest.writeString(subExpireOn);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
