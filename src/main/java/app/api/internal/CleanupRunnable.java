/*
 * When run, asks the held client's connector to connect.
 */
package app.api.internal;

public final class CleanupRunnable implements Runnable {

  public final ClientHolder holder;

  public CleanupRunnable(ClientHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    this.holder.client.connector.connect();
  }
}
