/*
 * Kotlin coroutine body written out as a state machine. create copies the task for a new
 * continuation and stores the scope, invoke creates that copy and starts it, and invokeSuspend
 * runs in steps keyed by label. Step 0 calls getFavouritesInternal once with the task itself as
 * continuation, and step 1 is the resume after that call suspended.
 */
package app.firestore;

import com.fleeksoft.app.simly.model.PackageModel;
import com.fleeksoft.app.simly.model.remote.DataCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the favourite packages of one provider through FirestoreService.getFavouritesInternal,
 * which reports to the callback when all reads are done.
 */
public final class LoadFavouritesTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public int label;
    public final FirestoreService sessionManager;
    public final String serviceProvider;
    public final DataCallback<PackageModel> dataCallback;

    public LoadFavouritesTask(FirestoreService sessionManager, String serviceProvider, DataCallback<PackageModel> dataCallback, Continuation completion) {
        // Arity 2 matches the two arguments of invoke: the scope and the continuation.
        super(2, completion);
        this.sessionManager = sessionManager;
        this.serviceProvider = serviceProvider;
        this.dataCallback = dataCallback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh task, so label always begins at 0 and one run's state never
        // leaks into another.
        if (completion != null) {
            LoadFavouritesTask task = new LoadFavouritesTask(this.sessionManager, this.serviceProvider, this.dataCallback, completion);
            task.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) task;
        }
        // A null completion fails the parameter check, which throws; the throw null after it is
        // never reached.
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw null;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadFavouritesTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // The label is advanced before the call, so a resume after suspension lands in the
            // label 1 branch rather than calling again.
            this.label = 1;
            if (this.sessionManager.getFavouritesInternal(this.serviceProvider, this.dataCallback, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            // Any other label means invokeSuspend was reached without going through invoke first.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
