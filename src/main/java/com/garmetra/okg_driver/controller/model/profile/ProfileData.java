/*
 * Models a server reply made of a response string and a list of DataList entries, which Gson reads
 * from the keys response and data. The class also lets Android pass the reply as a Parcel. The
 * Parcel constructor reads the string first and then the typed list, the same order writeToParcel
 * writes them, so the two must change together.
 */
package com.garmetra.okg_driver.controller.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

import java.util.List;

public class ProfileData extends ServerResponse implements Parcelable {

    @SerializedName("response")
    @Expose
    private String response;

    @SerializedName("data")
    @Expose
    private List<DataList> data = null;

    /**
     * When writeTypedList wrote a null list, createTypedArrayList gives null here. This matches
     * the null that data holds when the JSON has no data key.
     */
    protected ProfileData(Parcel in) {
        response = in.readString();
        data = in.createTypedArrayList(DataList.CREATOR);
    }

    public static final Creator<ProfileData> CREATOR = new Creator<ProfileData>() {
        @Override
        public ProfileData createFromParcel(Parcel in) {
            return new ProfileData(in);
        }

        @Override
        public ProfileData[] newArray(int size) {
            return new ProfileData[size];
        }
    };

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public List<DataList> getData() {
        return data;
    }

    public void setData(List<DataList> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(response);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled contents hold no file descriptors.
        return 0;
    }


}
