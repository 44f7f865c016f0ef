/*
 * Bundles the strings ipadd, token, uname and did with a nested UpdatedData object. All five come
 * through the constructor, and Gson writes the nested object under the key data.
 */
package com.garmetra.okg_driver.controller.model.profile.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateList {

    @SerializedName("ipadd")
    @Expose
    private String ipadd;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("uname")
    @Expose
    private String uname;

    @SerializedName("did")
    @Expose
    private String did;

    /**
     * The field is named UpdateData, but the annotation makes its JSON key data. getData and
     * setData read and write it.
     */
    @SerializedName("data")
    @Expose
    private UpdatedData UpdateData;

    public UpdateList(String ipadd, String token, String uname, String did, UpdatedData updateData) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.did = did;
        // No this prefix is needed because the field name differs from the parameter only in
        // letter case.
        UpdateData = updateData;
    }

    public String getIpadd() {
        return ipadd;
    }

    public void setIpadd(String ipadd) {
        this.ipadd = ipadd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public UpdatedData getData() {
        return UpdateData;
    }

    public void setData(UpdatedData data) {
        UpdateData = data;
    }
}
