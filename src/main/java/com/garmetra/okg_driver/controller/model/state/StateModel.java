/*
 * A ServerResponse carrying a list of StateList entries that can also travel in a Parcel. Only the
 * list goes into the Parcel, written and read through StateList.CREATOR. Fields inherited from
 * ServerResponse are not written, so a rebuilt copy carries just the data.
 */
package com.garmetra.okg_driver.controller.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

import java.util.List;

public class StateModel extends ServerResponse implements Parcelable {
    @SerializedName("data")
    @Expose
    private List<StateList> data;

    protected StateModel(Parcel in) {
        // Returns null when the list was written as null.
        data = in.createTypedArrayList(StateList.CREATOR);
    }

    public static final Creator<StateModel> CREATOR = new Creator<StateModel>() {
        @Override
        public StateModel createFromParcel(Parcel in) {
            return new StateModel(in);
        }

        @Override
        public StateModel[] newArray(int size) {
            return new StateModel[size];
        }
    };

    public List<StateList> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
