/*
 * Response with status and message plus a data array of AccountDetails; getData returns null when
 * the data key is absent.
 */
package com.garmetra.okg_driver.controller.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

import java.util.List;

public class AccountModel extends ServerResponse {
    @SerializedName("data")
    @Expose
    private List<AccountDetails> data;

    public List<AccountDetails> getData() {
        return data;
    }
}
