/*
 * A state id and name, read by Gson from JSON and passed between Android components as a
 * Parcelable. writeToParcel writes stateId and then stateName, and the Parcel constructor reads
 * them back in that order, so the two must change together. CREATOR is what Parcel uses to rebuild
 * single instances and arrays.
 */
package com.garmetra.okg_driver.controller.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateList implements Parcelable {
    @SerializedName("state_id")
    @Expose
    private String stateId;

    @SerializedName("state_name")
    @Expose
    private String stateName;

    public StateList(String stateId, String stateName) {
        this.stateId = stateId;
        this.stateName = stateName;
    }

    protected StateList(Parcel in) {
        stateId = in.readString();
        stateName = in.readString();
    }

    public static final Creator<StateList> CREATOR = new Creator<StateList>() {
        @Override
        public StateList createFromParcel(Parcel in) {
            return new StateList(in);
        }

        @Override
        public StateList[] newArray(int size) {
            return new StateList[size];
        }
    };

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stateId);
        dest.writeString(stateName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the content flags are 0.
        return 0;
    }
}
