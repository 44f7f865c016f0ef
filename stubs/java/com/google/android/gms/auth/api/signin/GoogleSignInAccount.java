// Stand-in for Google sign-in: the signed-in account.
package com.google.android.gms.auth.api.signin;

/**
 * Holds only the e-mail and display name, whereas Play services' account also gives the id, ID
 * token and photo URL.
 */
public class GoogleSignInAccount {

    private final String email;
    private final String displayName;

    public GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
