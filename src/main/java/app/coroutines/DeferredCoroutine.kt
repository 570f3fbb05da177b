/*
 * Implements a deferred result on top of AbstractCoroutine. await reads the job state and returns
 * or rethrows at once when the job is complete. Otherwise it suspends until a completion handler
 * resumes it. getCompleted reads the same state but throws instead of waiting.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal open class DeferredCoroutine<T>(
    parentContext: CoroutineContext,
    active: Boolean,
) : AbstractCoroutine<T?>(parentContext, active = active), Deferred<T?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T? {
        while (true) {
            val state = getState()
            if (state !is Incomplete) {
                // already complete -- just return result
                if (state is CompletedExceptionally) {      // Slow path to recover stacktrace
                    throw recoverAndThrow(state.cause)
                }
                return state.unboxState() as T
            }
            // A negative result from startAwait makes the loop reread the state, because it
            // changed while being read.
            if (startAwait(state) >= 0) break // break unless needs to retry
        }
        return awaitSuspend() as T? // slow-path
    }

    private suspend fun awaitSuspend(): Any? =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = AwaitContinuation(uCont.intercepted(), this)
            // The completion handler resumes cont, and its handle is disposed if the awaiting
            // caller is cancelled first.
            cont.disposeOnCancellation(invokeOnCompletion(handler = ResumeAwaitOnCompletion(this, cont).asHandler))
            cont.getResult()
        }

    @Suppress("UNCHECKED_CAST")
    public override fun getCompleted(): T = when (val state = getState()) {
        is Incomplete -> throw IllegalStateException("This job has not completed yet")
        is CompletedExceptionally -> throw state.cause
        else -> state.unboxState() as T
    }

}
