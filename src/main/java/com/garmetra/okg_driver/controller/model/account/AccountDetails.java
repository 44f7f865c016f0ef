/*
 * Account record that Gson fills from the acc_holder, acc_no, bank, acc_ifsc, acc_branch, acc_city
 * and acc_state keys, and that moves between screens as a Parcelable. The Java field names differ
 * from the JSON keys, so renaming a field keeps parsing intact, while changing a @SerializedName
 * changes which key is read. Values are exposed only through getters.
 */
package com.garmetra.okg_driver.controller.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountDetails implements Parcelable {
    @SerializedName("acc_holder")
    @Expose
    private String accHolderName;

    @SerializedName("acc_no")
    @Expose
    private String accNo;

    @SerializedName("bank")
    @Expose
    private String bankName;

    @SerializedName("acc_ifsc")
    @Expose
    private String ifscCode;

    @SerializedName("acc_branch")
    @Expose
    private String branch;

    @SerializedName("acc_city")
    @Expose
    private String city;

    @SerializedName("acc_state")
    @Expose
    private String state;

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; a Parcel holds no
     * field names, so reordering either side shifts every later value into the wrong field.
     */
    protected AccountDetails(Parcel in) {
        accHolderName = in.readString();
        accNo = in.readString();
        bankName = in.readString();
        ifscCode = in.readString();
        branch = in.readString();
        city = in.readString();
        state = in.readString();
    }

    /**
     * Rebuilds a record from a Parcel through the protected constructor; newArray supports
     * creating typed arrays.
     */
    public static final Creator<AccountDetails> CREATOR = new Creator<AccountDetails>() {
        @Override
        public AccountDetails createFromParcel(Parcel in) {
            return new AccountDetails(in);
        }

        @Override
        public AccountDetails[] newArray(int size) {
            return new AccountDetails[size];
        }
    };

    public String getAccHolderName() {
        return accHolderName;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBranch() {
        return branch;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines what the Parcel constructor reads back: holder, number, bank, IFSC,
        // branch, city, state.
        dest.writeString(accHolderName);
        dest.writeString(accNo);
        dest.writeString(bankName);
        dest.writeString(ifscCode);
        dest.writeString(branch);
        dest.writeString(city);
        dest.writeString(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
