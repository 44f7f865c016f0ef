/*
 * Request body with uid, utype and token, all set once in the constructor; there are no getters,
 * so the values are read only when Gson serializes the object.
 */
package com.garmetra.okg_driver.controller.model.firebaseToken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirebaseTokendata {
    @SerializedName("uid")
    @Expose
    private String uid;

    @SerializedName("utype")
    @Expose
    private String utype;

    @SerializedName("token")
    @Expose
    private String token;

    public FirebaseTokendata(String uid, String utype, String token) {
        this.uid = uid;
        this.utype = utype;
        this.token = token;
    }
}
