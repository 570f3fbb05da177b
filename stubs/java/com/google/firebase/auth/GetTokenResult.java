// Stand-in for com.google.firebase.auth.GetTokenResult (Firebase Auth SDK).
package com.google.firebase.auth;

import java.util.Map;

public class GetTokenResult {
    private final String token;

    /**
     * The claims are ignored in this stub; the SDK keeps them.
     */
    public GetTokenResult(String token, Map<String, Object> claims) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
