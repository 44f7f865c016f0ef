/*
 * Request body with ipadd, token, uname and did, set once in the constructor; it carries the same
 * four keys as SeverDoc, so both produce the same JSON for the same values.
 */
package com.garmetra.okg_driver.controller.model.docStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocStautsServer {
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

    public DocStautsServer(String ipadd, String token, String uname, String did) {
        this.ipadd = ipadd;
        this.token = token;
        this.uname = uname;
        this.did = did;
    }
}
