/*
 * Turns each Firestore query snapshot into a RemoteResult and passes it to a DataCallback once per
 * event. On success, the documents become objects of the callback's class, and each one gets its
 * document ID as its key. On error, the result is marked unsuccessful and carries the exception
 * message.
 */
package app.firestore;

import com.fleeksoft.app.simly.model.PackageModel;
import com.fleeksoft.app.simly.model.remote.DataCallback;
import com.fleeksoft.app.simly.model.remote.RemoteResult;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RemoteQueryListener<T> implements EventListener<QuerySnapshot> {
    public final DataCallback dataCallback;

    public RemoteQueryListener(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException error) {
        RemoteResult remoteResult;
        if (error == null) {
            List models = new ArrayList();
            // A null snapshot with no error is still reported as success with an empty list.
            if (snapshot != null) {
                List objects = snapshot.toObjects(dataCallback.gettClass());
                Intrinsics.checkNotNullExpressionValue(objects, "queryDocumentSnapshots.t…dataCallback.gettClass())");
                models = (ArrayList) objects;
                int size = models.size();
                // Index i of models is paired with document i of the snapshot; each element is
                // cast to PackageModel so its key can be set.
                for (int i = 0; i < size; i++) {
                    ((PackageModel) models.get(i)).setKey(snapshot.getDocuments().get(i).getId());
                }
            }

            remoteResult = new RemoteResult();
            remoteResult.setData(models);
            remoteResult.setSuccessful(true);
        } else {
            remoteResult = new RemoteResult();
            remoteResult.setSuccessful(false);
            remoteResult.setMsg(error.getMessage());
        }

        // Called on both success and failure, so the callback always learns the outcome of this
        // event.
        this.dataCallback.onResponse(remoteResult);
    }
}
