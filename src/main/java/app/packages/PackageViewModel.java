/*
 * Loads package lists for a service provider along three paths and publishes each path's outcome
 * to its own LiveData as an ApiRequest. Each load first sets a DefaultRequest with no value. Its
 * callback then replaces that with a ValueHolder of the data list on success, or a NamedRequest
 * carrying the message on failure. One path launches a LoadFavouritesTask on GlobalScope. One
 * attaches a Firestore snapshot listener to a filtered, ordered query. One goes through the
 * session manager's fetchPackages and keeps the returned registration, so it can be removed on the
 * next direct load or when the ViewModel is cleared.
 */
package app.packages;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.firestore.FirestoreService;
import app.firestore.LoadFavouritesTask;
import app.firestore.RemoteQueryListener;
import app.network.api.ApiRequest;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.model.PackageModel;
import com.fleeksoft.app.simly.model.remote.DataCallback;
import com.fleeksoft.app.simly.model.remote.RemoteResult;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

import kotlinx.coroutines.GlobalScope;

public final class PackageViewModel extends ViewModel {
    /**
     * Written only by loadPackagesFromFirestore and its snapshot callback.
     */
    public MutableLiveData<ApiRequest<List<PackageModel>>> firestorePackages = new MutableLiveData<>();
    /**
     * Written only by loadPackagesDirect and its callback.
     */
    public MutableLiveData<ApiRequest<List<PackageModel>>> directPackages = new MutableLiveData<>();
    /**
     * Written only by loadPackagesWithCoroutine and its callback, which posts rather than sets.
     */
    public MutableLiveData<ApiRequest<List<PackageModel>>> coroutinePackages = new MutableLiveData<>();
    /**
     * Holds only the latest registration from fetchPackages; each direct load removes the previous
     * one before storing the new one.
     */
    private ListenerRegistration directRegistration;

    /**
     * Only the direct-load listener is tracked in a field, so it is the one detached here.
     */
    @Override
    protected void onCleared() {
        if (directRegistration != null) {
            directRegistration.remove();
        }
    }

    /**
     * serviceProvider must be non-null. A null fails Kotlin's parameter check, which throws before
     * the following throw null is reached.
     */
    public final void loadPackagesWithCoroutine(String serviceProvider) {
        if (serviceProvider == null) {
            Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
            throw null;
        }
        // setValue must run on the main thread, so this method must be called from it. Observers
        // see the DefaultRequest before any result arrives.
        coroutinePackages.setValue(new ApiRequest.DefaultRequest<>(null, 1));
        FirestoreService sessionManager = App.sessionManager;
        // Maps a success to a ValueHolder around result.getData() and a failure to a NamedRequest
        // around result.getMsg(); both must be non-null or the Kotlin checks throw.
        DataCallback<PackageModel> dataCallback = new DataCallback<PackageModel>(PackageModel.class) {
            @Override
            public void onResponse(RemoteResult<PackageModel> result) {
                MutableLiveData<ApiRequest<List<PackageModel>>> targetLiveData;
                ApiRequest<List<PackageModel>> value;
                if (result.isSuccessful()) {
                    targetLiveData = coroutinePackages;
                    List<PackageModel> list = result.getData();
                    Intrinsics.checkNotNullExpressionValue(list, "result.data");
                    value = new ApiRequest.ValueHolder<>(list);
                } else {
                    targetLiveData = coroutinePackages;
                    String message = result.getMsg();
                    Intrinsics.checkNotNullExpressionValue(message, "result.msg");
                    value = new ApiRequest.NamedRequest<>(message, null, 2);
                }
                // Unlike the other two loaders, this one posts its value (postValue) rather than setting it.
                targetLiveData.postValue(value);
            }
        };
        // A null session manager ends in a NullPointerException from throw null, after the
        // DefaultRequest has already been set.
        if (sessionManager != null) {
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFavouritesTask(sessionManager, serviceProvider, dataCallback, null));
        } else {
            throw null;
        }
    }

    /**
     * Listens to the provider's collection, newest timestamp first, keeping only documents whose
     * type field equals offer.
     */
    public final void loadPackagesFromFirestore(String serviceProvider) {
        if (serviceProvider == null) {
            Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
            throw null;
        }
        // Set on the calling thread, so this also must run on the main thread.
        firestorePackages.setValue(new ApiRequest.DefaultRequest<>(null, 1));
        FirestoreService sessionManager = App.sessionManager;
        DataCallback<PackageModel> dataCallback = new DataCallback<PackageModel>(PackageModel.class) {
            @Override
            public void onResponse(RemoteResult<PackageModel> result) {
                MutableLiveData<ApiRequest<List<PackageModel>>> targetLiveData;
                ApiRequest<List<PackageModel>> value;
                if (result.isSuccessful()) {
                    targetLiveData = firestorePackages;
                    List<PackageModel> list = result.getData();
                    Intrinsics.checkNotNullExpressionValue(list, "result.data");
                    value = new ApiRequest.ValueHolder<>(list);
                } else {
                    targetLiveData = firestorePackages;
                    String message = result.getMsg();
                    Intrinsics.checkNotNullExpressionValue(message, "result.msg");
                    value = new ApiRequest.NamedRequest<>(message, null, 2);
                }
                // A snapshot listener can fire many times, once for each change to the matching
                // documents, and each delivery replaces the previous value.
                targetLiveData.setValue(value);
            }
        };

        // For serviceProvider "x" the path is sim/packages/x: three segments, the odd count
        // Firestore requires for a collection path. serviceProvider must therefore be one segment
        // with no slash.
        Query query = sessionManager.firestore.collection("sim/packages/" + serviceProvider);
        Intrinsics.checkNotNullExpressionValue(query, "firestoreDb.collection(\"…ckages/$serviceProvider\")");
        // The RemoteQueryListener passes each snapshot, or a listener error, to dataCallback; the
        // registration returned here is not stored.
        query.orderBy("timestamp", Query.Direction.DESCENDING).whereEqualTo("type", "offer").addSnapshotListener(new RemoteQueryListener<>(dataCallback));
    }

    /**
     * serviceProvider null fails the same Kotlin parameter check as in the other loaders.
     */
    public final void loadPackagesDirect(String serviceProvider) {
        if (serviceProvider == null) {
            Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
            throw null;
        }
        directPackages.setValue(new ApiRequest.DefaultRequest<>(null, 1));
        // This uses the same mapping as the other loaders: the data list on success, the message
        // on failure. A new load replaces the listener of the previous one.
        if (directRegistration != null) {
            directRegistration.remove();
        }
        // The callback uses setValue, so fetchPackages must deliver it on the main thread or
        // LiveData throws IllegalStateException. The returned registration is what onCleared and
        // the next call remove.
        directRegistration = App.sessionManager.fetchPackages(new DataCallback<PackageModel>(PackageModel.class) {
            @Override
            public void onResponse(RemoteResult<PackageModel> result) {
                MutableLiveData<ApiRequest<List<PackageModel>>> targetLiveData;
                ApiRequest<List<PackageModel>> value;
                if (result.isSuccessful()) {
                    targetLiveData = directPackages;
                    List<PackageModel> list = result.getData();
                    Intrinsics.checkNotNullExpressionValue(list, "result.data");
                    value = new ApiRequest.ValueHolder<>(list);
                } else {
                    targetLiveData = directPackages;
                    String message = result.getMsg();
                    Intrinsics.checkNotNullExpressionValue(message, "result.msg");
                    value = new ApiRequest.NamedRequest<>(message, null, 2);
                }
                targetLiveData.setValue(value);
            }
        }, serviceProvider, false);
    }
}
