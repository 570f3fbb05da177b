// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth SDK).
package com.google.firebase.auth;

/**
 * Only the user; no credential or additional user info.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
