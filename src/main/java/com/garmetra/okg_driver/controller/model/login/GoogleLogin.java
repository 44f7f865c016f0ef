/*
 * Login response that Gson fills with a Boolean status, a message, and the session values uid,
 * token, uname, name, profile_img and node_ref_key. It cannot extend ServerResponse, because Gson
 * rejects a class that declares two fields named status, and this status is a Boolean rather than
 * a string.
 */
package com.garmetra.okg_driver.controller.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleLogin {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("uid")
    @Expose
    private String uid;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("uname")
    @Expose
    private String uname;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("profile_img")
    @Expose
    private String profileImg;

    @SerializedName("node_ref_key")
    @Expose
    private String nodeRefKey;

    /**
     * Null when the status key is missing; unboxing it without a check throws
     * NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Like every getter here, returns null for a key the JSON lacks, since Gson leaves such fields
     * unset.
     */
    public String getToken() {
        return token;
    }

    public String getUname() {
        return uname;
    }

    public String getName() {
        return name;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getNodeRefKey() {
        return nodeRefKey;
    }
}
