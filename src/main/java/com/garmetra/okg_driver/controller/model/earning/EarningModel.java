/*
 * Response whose status is a Boolean rather than ServerResponse's string, with data holding a list
 * of EarningList entries.
 */
package com.garmetra.okg_driver.controller.model.earning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarningModel {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("data")
    @Expose
    private List<EarningList> data;

    /**
     * Null when the status key is absent; check before unboxing.
     */
    public Boolean getStatus() {
        return status;
    }

    public List<EarningList> getData() {
        return data;
    }
}
