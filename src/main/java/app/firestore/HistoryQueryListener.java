/*
 * Snapshot listener that turns each query event into one RemoteResult for dataCallback. On an
 * error it reports failure with the error's message. Otherwise it converts the documents to the
 * callback's class, stamps each with its document id and reports success. A null snapshot with no
 * error still reports success, with an empty list.
 */
package app.firestore;

import com.fleeksoft.app.simly.model.remote.DataCallback;
import com.fleeksoft.app.simly.model.remote.HistoryModel;
import com.fleeksoft.app.simly.model.remote.RemoteResult;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public final class HistoryQueryListener<T> implements EventListener {
    public final DataCallback dataCallback;

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        QuerySnapshot snapshot = (QuerySnapshot) value;
        int i = 0;
        RemoteResult remoteResult;
        if (error != null) {
            remoteResult = new RemoteResult();
            remoteResult.setSuccessful(false);
            remoteResult.setMsg(error.getMessage());
        } else {
            List itemList = new ArrayList();
            if (snapshot != null) {
                // gettClass must return HistoryModel or a subclass. Otherwise, reading an element
                // inside the loop throws ClassCastException.
                List objects = snapshot.toObjects(this.dataCallback.gettClass());
                ArrayList<HistoryModel> historyModels = (ArrayList) objects;
                int size = historyModels.size();
                // Each model gets the id of the document it was read from
                while (i < size) {
                    HistoryModel historyModel = historyModels.get(i);
                    // Index i is paired with document i, which relies on toObjects keeping the
                    // documents' order and count.
                    DocumentSnapshot document = snapshot.getDocuments().get(i);
                    historyModel.setIdKey(document.getId());
                    i = i + 1;
                }
                itemList = objects;
            }
            remoteResult = new RemoteResult();
            remoteResult.setData(itemList);
            remoteResult.setSuccessful(true);
        }
        this.dataCallback.onResponse(remoteResult);
    }

    public HistoryQueryListener(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }
}
