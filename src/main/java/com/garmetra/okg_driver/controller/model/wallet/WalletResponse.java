/*
 * A ServerResponse carrying the wallet value as the string Gson read; it is null when the key is
 * absent.
 */
package com.garmetra.okg_driver.controller.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garmetra.okg_driver.controller.model.ServerResponse;

public class WalletResponse extends ServerResponse {
    @SerializedName("wallet")
    @Expose
    private String wallet;

    public String getWallet() {
        return wallet;
    }
}
