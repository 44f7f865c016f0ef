/*
 * One option holding id, value and label, which can come from Gson, from the public constructor in
 * code, or from a Parcel.
 */
package com.garmetra.okg_driver.controller.model.carType;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarTypeList implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * Builds an entry directly without parsing JSON.
     */
    public CarTypeList(String id, String value, String label) {
        this.id = id;
        this.value = value;
        this.label = label;
    }

    /**
     * Reads id, value and label in the order writeToParcel writes them; value is carried through
     * the parcel even though only id and label have getters.
     */
    protected CarTypeList(Parcel in) {
        id = in.readString();
        value = in.readString();
        label = in.readString();
    }

    public static final Creator<CarTypeList> CREATOR = new Creator<CarTypeList>() {
        @Override
        public CarTypeList createFromParcel(Parcel in) {
            return new CarTypeList(in);
        }

        @Override
        public CarTypeList[] newArray(int size) {
            return new CarTypeList[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor's order: id, value, label.
        dest.writeString(id);
        dest.writeString(value);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
