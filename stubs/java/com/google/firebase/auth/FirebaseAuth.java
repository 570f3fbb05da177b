// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth SDK): keeps the signed-in
// user in memory for the life of the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        synchronized (this) {
            return currentUser;
        }
    }

    /**
     * The stand-in sign-in screen has already checked the phone number, so the token it passes is
     * that E.164 number; the user's uid is derived from its digits.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        String digits = token.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("No phone number in token"));
        }
        final FirebaseUser user = new FirebaseUser("uid-" + digits, token, null);
        synchronized (this) {
            currentUser = user;
        }
        // Already complete on return, unlike the SDK's network sign-in.
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public void signOut() {
        synchronized (this) {
            currentUser = null;
        }
    }
}
