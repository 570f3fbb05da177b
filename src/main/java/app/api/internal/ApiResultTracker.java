/*
 * Collects connection outcomes for a fixed set of clients and completes one task after every
 * client has reported. The constructor seeds a null entry per API key. Each recordResult call
 * stores the outcome and counts down. At zero, the task fails with UnavailableApisException if any
 * outcome failed; otherwise it receives the key-to-string map.
 */
package app.api.internal;

import java.util.Map;

import app.ConnectionStatus;
import app.api.ApiClient;
import app.api.UnavailableApisException;
import support.collection.CompactMap;
import tasks.TaskSource;

public final class ApiResultTracker {

  public int pendingCount;

  public final CompactMap<ApiKey<?>, ConnectionStatus> results = new CompactMap<>();

  public final CompactMap<ApiKey<?>, String> apiKeys = new CompactMap<>();

  public final TaskSource<Map<ApiKey<?>, String>> completionSource = new TaskSource<>();

  public boolean hasFailure = false;

  public ApiResultTracker(Iterable<? extends ApiClient<?>> clients) {
    for (ApiClient<?> client : clients) {
      this.results.put(client.getApiKey(), null);
    }
    // Counted from the key set, so clients that share a key count once. For example, three clients
    // with two distinct keys give 2.
    this.pendingCount = this.results.keySet().size();
  }

  public final void recordResult(
    ApiKey<?> apiKey,
    ConnectionStatus result,
    String string
  ) {
    this.results.put(apiKey, result);
    this.apiKeys.put(apiKey, string);
    this.pendingCount--;
    if (!result.isSuccess()) {
      this.hasFailure = true;
    }
    // With a count of 2, only the second call reaches zero.
    if (this.pendingCount == 0) {
      if (this.hasFailure) {
        this.completionSource.task.setException(new UnavailableApisException(this.results));
      } else {
        this.completionSource.task.setResult(this.apiKeys);
      }
    }
  }
}
