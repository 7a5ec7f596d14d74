// Stand-in for the push-token service: one token per run of the app, made on first use.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    /**
     * A new token each run, never null; the library's persists across runs.
     */
    public String getToken() {
        return token;
    }
}
