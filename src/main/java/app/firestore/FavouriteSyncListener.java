/*
 * Completion handler for a Firestore query. When the task succeeds with a non-null result, it
 * removes each document with a matching id from the favourites collection built from the given uid
 * and the FirebaseUser's uid. A failed task or a null result does nothing. The delete Tasks are
 * started, but their outcomes are never observed, so a failed delete goes unreported.
 */
package app.firestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

public final class FavouriteSyncListener<TResult> implements OnCompleteListener<QuerySnapshot> {
    public final FirestoreService this$0;
    public final String $uid;
    public final FirebaseUser $auth;

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            QuerySnapshot snapshot = task.getResult();
            if (snapshot != null) {
                Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();
                // Delete every returned document from the user's favourites collection
                while (iterator.hasNext()) {
                    DocumentSnapshot document = iterator.next();
                    // The path has three segments, an odd count, which Firestore needs for a
                    // collection. For example, uid "a1" and user uid "u9" give
                    // "user/favourite_a1/u9". The user's uid is read again on every iteration.
                    CollectionReference favourites = this.this$0.firestore.collection(new StringBuilder("user/favourite_")
                            .append(this.$uid).append("/")
                            .append(this.$auth.getUid()).toString());
                    DocumentReference reference = favourites.document(document.getId());
                    reference.delete();
                }
            }
        }
    }

    public FavouriteSyncListener(FirestoreService firestoreService, String uid, FirebaseUser user) {
        this.this$0 = firestoreService;
        this.$uid = uid;
        this.$auth = user;
    }
}
