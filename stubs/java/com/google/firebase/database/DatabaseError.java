// Stand-in for the Firebase Realtime Database: an error (the in-memory tree never reports one).
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
