/*
 * Receives a service-binding outcome for one API and forwards it to an ApiManager held only
 * weakly. If the manager is gone, the callback does nothing. It asserts that it is on the
 * manager's handler thread. Then, under the manager's lock, it reports failures with the retry
 * flag and finishes the manager once the manager says it is complete.
 */
package app.api.internal;

import android.os.Looper;

import java.lang.ref.WeakReference;

import app.ConnectionStatus;
import app.api.ApiDefinition;
import app.common.client.ServiceBindingListener;
import support.utils.Checks;

public final class ServiceBindingCallback implements ServiceBindingListener {

  public final ApiDefinition<?> api;
  public final WeakReference<ApiManager> managerRef;
  public final boolean shouldRetry;

  public ServiceBindingCallback(ApiManager apiManager, ApiDefinition<?> api, boolean shouldRetry) {
    // The weak reference lets the manager be collected while this callback is still registered.
    this.managerRef = new WeakReference<>(apiManager);
    this.api = api;
    this.shouldRetry = shouldRetry;
  }

  @Override
  public final void onReportServiceBinding(ConnectionStatus result) {
    ApiManager apiManager = this.managerRef.get();
    if (apiManager == null) {
      return;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("onReportServiceBinding must be called on the GoogleApiClient handler thread");
    boolean onHandlerThread = false;
    // Checks.checkState fails unless the current looper is the one at host.core.handler.
    if (Looper.myLooper() == apiManager.host.core.handler) {
        onHandlerThread = true;
    }
    Checks.checkState(onHandlerThread, sb.toString());
    // The lock covers the check, the failure handling and finish together, and the finally block
    // releases it even if one of them throws.
    apiManager.lock.lock();
    try {
      // The outcome is ignored unless checkStatus(0) returns true.
      if (apiManager.checkStatus(0)) {
          // A successful outcome only leads to the completion check.
          if (!result.isSuccess()) {
              apiManager.handleResult(result, this.api, this.shouldRetry);
          }
          if (apiManager.isComplete()) {
              apiManager.finish();
          }
      }
    } finally {
      apiManager.lock.unlock();
    }
  }
}
