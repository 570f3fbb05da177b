/*
 * Coroutine body that shows a short Toast with a fixed message, using the application context so
 * no activity is referenced. invoke builds a fresh copy through create and runs invokeSuspend at
 * once. The body has no suspension point and completes in that call. A Toast needs a looper
 * thread, so launch this on the main dispatcher.
 */
package app.firestore;

import android.app.Application;
import android.widget.Toast;

import com.fleeksoft.app.simly.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fleeksoft.app.simly.helper.AppHelper$toast$1", f = "AppHelper.kt", l = {}, m = "invokeSuspend")
public final class ToastCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receives the scope object passed to create for this run.
    public CoroutineScope scope;
    public final String message;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            // Each run gets its own instance holding the same message, with the scope taken from
            // value.
            ToastCoroutine coroutine = new ToastCoroutine(this.message, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw null;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ToastCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ToastCoroutine(String message, Continuation completion) {
        // Arity 2 matches the Function2 shape: the scope plus the continuation.
        super(2, completion);
        this.message = message;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result passed into the body is rethrown before any toast is made.
        ResultKt.throwOnFailure(result);
        Application instance = App.getInstance();
        // App.getInstance must already be set; a null instance makes this check throw.
        Intrinsics.checkNotNullExpressionValue(instance, "App.getInstance()");
        Toast.makeText(instance.getApplicationContext(), this.message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
