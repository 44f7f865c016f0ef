// Stand-in for Google sign-in: its intent opens SignInStandInActivity.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Of the sign-in options, only requestEmail travels with this intent.
     */
    public Intent getSignInIntent() {
        return new Intent(context, SignInStandInActivity.class).putExtra("requestEmail", options.requestEmail);
    }
}
