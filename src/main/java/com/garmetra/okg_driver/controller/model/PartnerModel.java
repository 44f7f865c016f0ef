/*
 * One img string, which Gson fills from the img key and which is passed between Android components
 * as a Parcelable.
 */
package com.garmetra.okg_driver.controller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerModel implements Parcelable {
    @SerializedName("img")
    @Expose
    private String img;

    /**
     * Reads the single string that writeToParcel writes; if fields are added, both methods must
     * keep the same order.
     */
    protected PartnerModel(Parcel in) {
        img = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and typed arrays from a Parcel; it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<PartnerModel> CREATOR = new Creator<PartnerModel>() {
        @Override
        public PartnerModel createFromParcel(Parcel in) {
            return new PartnerModel(in);
        }

        @Override
        public PartnerModel[] newArray(int size) {
            return new PartnerModel[size];
        }
    };

    public String getImg() {
        return img;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
