/*
 * Base fragment that tags each instance with a random request id on creation. On destroy it
 * removes every EventBridge callback whose key begins with that id. On view destruction it clears
 * the view cache held by the PackageListFragment subclass.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.balance.PackageListFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BaseFragment extends Fragment {
    /**
     * Empty until onCreate and reset to empty at the end of onDestroy; callback keys are matched
     * by prefix against it.
     */
    public String requestId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String newRequestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(newRequestId, "UUID.randomUUID().toString()");
        this.requestId = newRequestId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clear the cached view lookups
        HashMap viewCache = ((PackageListFragment) this).viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroy() {
        // Drop the callbacks registered under this fragment's request id
        Map<String, Function0<Unit>> callbacks = EventBridge.callbacks;
        // Matches are copied to a separate map first, so the removals in the second loop do not
        // change callbacks while it is being iterated.
        LinkedHashMap matching = new LinkedHashMap<>();
        Iterator iterator = callbacks.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            // Case-sensitive prefix test: a key equal to requestId, or starting with it and
            // followed by any suffix, is removed.
            if (StringsKt.startsWith(key, this.requestId, false)) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }

        Iterator matchingIterator = matching.entrySet().iterator();

        while (matchingIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) matchingIterator.next();
            EventBridge.callbacks.remove(entry.getKey());
        }
        this.requestId = "";
        super.onDestroy();
    }
}
