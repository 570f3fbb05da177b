/*
 * Contract for being told when a connection opens or is suspended.
 */
package app.api.internal;

import android.os.Bundle;

public interface ConnectionCallbacks {

   void onConnected(Bundle bundle);
   void onConnectionSuspended(int  reason);
}
