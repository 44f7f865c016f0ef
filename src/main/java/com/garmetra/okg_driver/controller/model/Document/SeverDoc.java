/*
 * Request body with only the ipadd, token, uname and did keys, the same four that DocStautsServer
 * sends; the fields are set once in the constructor and never read back in Java.
 */
package com.garmetra.okg_driver.controller.model.Document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeverDoc {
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

    public SeverDoc(String ipadd, String token, String uname, String did) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.did = did;
    }
}
