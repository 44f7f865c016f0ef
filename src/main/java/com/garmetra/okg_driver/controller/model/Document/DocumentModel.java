/*
 * Response with the status and message inherited from ServerResponse, plus a data array of
 * DocumentData entries.
 */
package com.garmetra.okg_driver.controller.model.Document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

import java.util.List;

public class DocumentModel extends ServerResponse {
    @SerializedName("data")
    @Expose
    private List<DocumentData> data;

    /**
     * Null, not an empty list, when the response has no data key, so check before iterating.
     */
    public List<DocumentData> getData() {
        return data;
    }
}
