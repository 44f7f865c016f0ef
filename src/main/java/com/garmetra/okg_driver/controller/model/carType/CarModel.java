/*
 * Response with status, message and a list of CarTypeList entries, which can also travel as a
 * Parcelable.
 */
package com.garmetra.okg_driver.controller.model.carType;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

import java.util.List;

public class CarModel extends ServerResponse implements Parcelable {
    @SerializedName("data")
    @Expose
    private List<CarTypeList> data;

    /**
     * Restores only data; status and message from ServerResponse are not written to the parcel, so
     * they read back as null after a round trip.
     */
    protected CarModel(Parcel in) {
        data = in.createTypedArrayList(CarTypeList.CREATOR);
    }

    public static final Creator<CarModel> CREATOR = new Creator<CarModel>() {
        @Override
        public CarModel createFromParcel(Parcel in) {
            return new CarModel(in);
        }

        @Override
        public CarModel[] newArray(int size) {
            return new CarModel[size];
        }
    };

    public List<CarTypeList> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each entry; a null list is written as -1, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
