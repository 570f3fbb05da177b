package app.packages;

import b0.r.c0_2;
import b0.r.t;

import app.firestore.FirestoreService;
import app.firestore.LoadFavouritesTask;
import app.firestore.RemoteQueryListener;
import app.network.api.ApiRequest;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.model.PackageModel;
import com.fleeksoft.app.simly.model.remote.DataCallback;
import com.fleeksoft.app.simly.model.remote.RemoteResult;

import f.i.b.e.a.l;
import f.i.c.s.x;

import f0.p.c.h;

import java.util.List;

import app.coroutines.w0;

/**
 * Each loader writes only its own field, so results from the three loading paths never overwrite
 * each other.
 */
public final class PackageViewModel extends c0_2 {
    public t<ApiRequest<List<PackageModel>>> firestorePackages = new t<>();
    public t<ApiRequest<List<PackageModel>>> directPackages = new t<>();
    public t<ApiRequest<List<PackageModel>>> coroutinePackages = new t<>();

    public final void loadPackagesWithCoroutine(String serviceProvider) {
        // A null serviceProvider always ends in an exception before any state is set.
        if (serviceProvider == null) {
            h.h("serviceProvider");
            throw null;
        }
        // The placeholder state is set before the fetch, so it stays visible until the callback
        // replaces it.
        coroutinePackages.i(new ApiRequest.DefaultRequest<>(null, 1));
        FirestoreService sessionManager = App.sessionManager;
        DataCallback<PackageModel> dataCallback = new DataCallback<PackageModel>(PackageModel.class) {
            @Override
            public void onResponse(RemoteResult<PackageModel> result) {
                t<ApiRequest<List<PackageModel>>> targetLiveData;
                ApiRequest<List<PackageModel>> value;
                if (result.isSuccessful()) {
                    targetLiveData = coroutinePackages;
                    List<PackageModel> list = result.getData();
                    h.c(list, "result.data");
                    value = new ApiRequest.ValueHolder<>(list);
                } else {
                    targetLiveData = coroutinePackages;
                    String str = result.getMsg();
                    h.c(str, "result.msg");
                    value = new ApiRequest.NamedRequest<>(str, null, 2);
                }
                // Unlike the other two loaders, this one delivers through j rather than i.
                targetLiveData.j(value);
            }
        };
        // App.sessionManager must be set before this call; null ends in an exception.
        if (sessionManager != null) {
            l.i0(w0.e, null, null, new LoadFavouritesTask(sessionManager, serviceProvider, dataCallback, null), 3, null);
        } else {
            throw null;
        }
    }

    public final void loadPackagesFromFirestore(String serviceProvider) {
        if (serviceProvider == null) {
            h.h("serviceProvider");
            throw null;
        }
        firestorePackages.i(new ApiRequest.DefaultRequest<>(null, 1));
        FirestoreService sessionManager = App.sessionManager;
        DataCallback<PackageModel> dataCallback = new DataCallback<PackageModel>(PackageModel.class) {
            @Override
            public void onResponse(RemoteResult<PackageModel> result) {
                t<ApiRequest<List<PackageModel>>> targetLiveData;
                ApiRequest<List<PackageModel>> value;
                if (result.isSuccessful()) {
                    targetLiveData = firestorePackages;
                    List<PackageModel> list = result.getData();
                    h.c(list, "result.data");
                    value = new ApiRequest.ValueHolder<>(list);
                } else {
                    targetLiveData = firestorePackages;
                    String str = result.getMsg();
                    h.c(str, "result.msg");
                    value = new ApiRequest.NamedRequest<>(str, null, 2);
                }
                targetLiveData.i(value);
            }
        };

        // serviceProvider is spliced into the path, so a value containing "/" addresses a
        // different path.
        x query = sessionManager.firestore.a("sim/packages/" + serviceProvider);
        h.c(query, "firestoreDb.collection(\"…ckages/$serviceProvider\")");
        // Results are sorted newest first by "timestamp" and narrowed by the "type"/"offer" pair;
        // they arrive through dataCallback into firestorePackages.
        query.d("timestamp", x.a.DESCENDING).h("type", "offer").a(new RemoteQueryListener<>(dataCallback));
    }

    public final void loadPackagesDirect(String serviceProvider) {
        if (serviceProvider == null) {
            h.h("serviceProvider");
            throw null;
        }
        directPackages.i(new ApiRequest.DefaultRequest<>(null, 1));
        // This uses the same mapping as the other loaders: the data list on success, the message
        // on failure.
        App.sessionManager.fetchPackages(new DataCallback<PackageModel>(PackageModel.class) {
            @Override
            public void onResponse(RemoteResult<PackageModel> result) {
                t<ApiRequest<List<PackageModel>>> targetLiveData;
                ApiRequest<List<PackageModel>> value;
                if (result.isSuccessful()) {
                    targetLiveData = directPackages;
                    List<PackageModel> list = result.getData();
                    h.c(list, "result.data");
                    value = new ApiRequest.ValueHolder<>(list);
                } else {
                    targetLiveData = directPackages;
                    String str = result.getMsg();
                    h.c(str, "result.msg");
                    value = new ApiRequest.NamedRequest<>(str, null, 2);
                }
                targetLiveData.i(value);
            }
        }, serviceProvider, false);
    }
}
