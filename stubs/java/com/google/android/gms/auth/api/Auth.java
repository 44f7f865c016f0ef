// Stand-in for Google sign-in: reads the account that SignInStandInActivity returned.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public final class Auth {

    /**
     * Reads plain "email" and "displayName" extras rather than the library's parcelled account.
     */
    public static final GoogleSignInApi GoogleSignInApi = data -> new GoogleSignInResult(data == null ? null
            : new GoogleSignInAccount(data.getStringExtra("email"), data.getStringExtra("displayName")));
}
