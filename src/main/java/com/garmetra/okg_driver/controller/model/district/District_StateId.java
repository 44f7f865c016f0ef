/*
 * Carries a state id and an optional district id, sent as state_id and dis_id. The one-argument
 * constructor leaves dis_id null, and Gson omits nulls by default, so one type covers bodies with
 * or without a district.
 */
package com.garmetra.okg_driver.controller.model.district;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class District_StateId {
    @SerializedName("state_id")
    @Expose
    private String stateId;
    @SerializedName("dis_id")
    @Expose
    private String dis_id;

    /**
     * Leaves dis_id null, so default Gson output is just, for example, {"state_id":"5"}.
     */
    public District_StateId(String stateId) {
        this.stateId = stateId;
    }

    public District_StateId(String stateId, String dis_id) {
        this.stateId = stateId;
        this.dis_id = dis_id;
    }

    public String getDis_id() {
        return dis_id;
    }

    public void setDis_id(String dis_id) {
        this.dis_id = dis_id;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }
}
