package app.firestore;

import com.fleeksoft.app.simly.model.PackageModel;
import com.fleeksoft.app.simly.model.remote.DataCallback;
import com.fleeksoft.app.simly.model.remote.RemoteResult;

import f.i.c.s.z_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a query snapshot or an error into a RemoteResult for the callback.
 */
public final class RemoteQueryListener<T> implements f.i.c.s.i {
    public final DataCallback dataCallback;

    public RemoteQueryListener(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    public void a(Object obj, f.i.c.s.n error) {
        z_2 snapshot = (z_2) obj;
        RemoteResult remoteResult;
        if (error == null) {
            List models = new ArrayList();
            // A null snapshot with no error still reports success with an empty list.
            if (snapshot != null) {
                // Converts every document to the callback's class; each entry is then cast to
                // PackageModel, so that class must match.
                List objects = snapshot.i(dataCallback.gettClass());
                f0.p.c.h.c(objects, "queryDocumentSnapshots.t…dataCallback.gettClass())");
                models = (ArrayList) objects;
                int size = models.size();
                // Documents and converted objects share indexes, so each model gets the key of its
                // document.
                for (int i = 0; i < size; i++) {
                    ((PackageModel) models.get(i)).setKey(((f.i.c.s.h) ((ArrayList) snapshot.h()).get(i)).b());
                }
            }

            remoteResult = new RemoteResult();
            remoteResult.setData(models);
            remoteResult.setSuccessful(true);
        } else {
            remoteResult = new RemoteResult();
            remoteResult.setSuccessful(false);
            // Failure carries the error message and no data.
            remoteResult.setMsg(error.getMessage());
        }

        this.dataCallback.onResponse(remoteResult);
    }
}
