// Stand-in for Google sign-in: makes the client.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }
}
