// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth SDK): a phone-signed-in user
// whose ID token names the user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.concurrent.Callable;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;
    private final String email;

    FirebaseUser(String uid, String phoneNumber, String email) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    /** The token is produced on the main thread, like the SDK's completion. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored; the token is built locally, not issued by Firebase.
        return Tasks.call(TaskExecutors.MAIN_THREAD, new Callable<GetTokenResult>() {
            @Override
            public GetTokenResult call() {
                return new GetTokenResult("stand-in-token:" + uid + ":" + phoneNumber,
                        Collections.<String, Object>emptyMap());
            }
        });
    }
}
