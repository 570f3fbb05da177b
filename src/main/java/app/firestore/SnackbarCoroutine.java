/*
 * Coroutine body that shows a long Snackbar with a fixed message on a given view. invoke calls
 * create to get a fresh instance bound to the scope and completion, then runs invokeSuspend on it
 * at once. The body has no suspension point, so it finishes within that call. It touches a View,
 * so it should run on the main dispatcher.
 */
package app.firestore;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fleeksoft.app.simly.helper.AppHelper$snackbar$1", f = "AppHelper.kt", l = {}, m = "invokeSuspend")
public final class SnackbarCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receives the scope object passed to create for this run.
    public CoroutineScope scope;
    public final View view;
    public final String message;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // completion is required; the copy carries the same view and message and receives the
        // scope passed in as value.
        if (completion != null) {
            SnackbarCoroutine coroutine = new SnackbarCoroutine(this.view, this.message, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw null;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SnackbarCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SnackbarCoroutine(View view, String message, Continuation completion) {
        // Arity 2 matches the Function2 shape: the scope plus the continuation.
        super(2, completion);
        this.view = view;
        this.message = message;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the value it is resumed with is a failed Result, that failure is rethrown before
        // anything is shown.
        ResultKt.throwOnFailure(result);
        Snackbar.make(this.view, this.message, Snackbar.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
