/*
 * Login response that adds did, token, uname, name, profile_img and reference_key to
 * ServerResponse's status and message.
 */
package com.garmetra.okg_driver.controller.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

public class LoginModel extends ServerResponse {
    @SerializedName("did")
    @Expose
    private String did;

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * The Java field uName maps to the key uname; its getter is spelled getuName, so callers must
     * use that exact name.
     */
    @SerializedName("uname")
    @Expose
    private String uName;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("profile_img")
    @Expose
    private String profile_img;

    @SerializedName("reference_key")
    @Expose
    private String referenceKey;

    /**
     * Each getter returns null for a key missing from the response, because Gson never sets such
     * fields.
     */
    public String getDid() {
        return did;
    }

    public String getToken() {
        return token;
    }

    public String getuName() {
        return uName;
    }

    public String getName() {
        return name;
    }

    public String getProfile_img() {
        return profile_img;
    }

    public String getReferenceKey() {
        return referenceKey;
    }
}
