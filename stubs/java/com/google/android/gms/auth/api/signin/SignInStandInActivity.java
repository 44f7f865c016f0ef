// Stand-in for Google sign-in's screen: returns the device's first Google account, or cancels when there is none.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountManager accountManager = AccountManager.get(this);
        Account[] accounts = accountManager.getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            // The display name comes from the account's user data; the e-mail is added only if
            // requestEmail was set.
            Intent data = new Intent().putExtra("displayName", accountManager.getUserData(accounts[0], "displayName"));
            if (getIntent().getBooleanExtra("requestEmail", false))
                data.putExtra("email", accounts[0].name);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
