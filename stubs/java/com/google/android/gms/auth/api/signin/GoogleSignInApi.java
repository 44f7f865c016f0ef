// Stand-in for Google sign-in: turns the sign-in activity's result into a GoogleSignInResult.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public interface GoogleSignInApi {
    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
