/*
 * Response with status and message plus a doc_status flag, held as a Boolean; an absent key gives
 * null, which throws if unboxed to boolean.
 */
package com.garmetra.okg_driver.controller.model.docStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

public class DocStatusResponse extends ServerResponse {
    @SerializedName("doc_status")
    @Expose
    private Boolean docStatus;

    public Boolean getDocStatus() {
        return docStatus;
    }
}
