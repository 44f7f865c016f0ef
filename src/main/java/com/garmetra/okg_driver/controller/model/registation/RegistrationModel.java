/*
 * Registration response that adds pid, reference, token, name, uname and profile_img to
 * ServerResponse's status and message; with no setters, Gson fills every field by reflection.
 */
package com.garmetra.okg_driver.controller.model.registation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

public class RegistrationModel extends ServerResponse {
    @SerializedName("pid")
    @Expose
    private String pid;

    @SerializedName("reference")
    @Expose
    private String reference;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("uname")
    @Expose
    private String uname;

    @SerializedName("profile_img")
    @Expose
    private String profile_img;

    /**
     * Each getter returns null when its key is absent, for instance in a response that carries
     * only status and message.
     */
    public String getPid() {
        return pid;
    }

    public String getReference() {
        return reference;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getUname() {
        return uname;
    }

    public String getProfile_img() {
        return profile_img;
    }
}
