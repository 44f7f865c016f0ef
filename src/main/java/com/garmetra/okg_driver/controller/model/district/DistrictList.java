/*
 * One id and name pair that Gson fills from the id and name keys, or that code builds directly
 * with the constructor; both values are read only through getters.
 */
package com.garmetra.okg_driver.controller.model.district;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistrictList {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public DistrictList(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
