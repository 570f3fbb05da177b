/*
 * On destroy, removes from the shared EventBridge.callbacks map every entry whose key starts with
 * the concrete activity's class name, then runs BaseActivity's teardown.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class ListenerCleanupActivity extends BaseActivity {
    @Override
    public void onDestroy() {
        // Collect the callbacks keyed for this activity class, then remove them
        Map<String, Function0<Unit>> map = EventBridge.callbacks;
        LinkedHashMap matchingCallbacks = new LinkedHashMap<>();
        for (Map.Entry entry : map.entrySet()) {
            String key = (String) entry.getKey();
            String name = getClass().getName();
            // getClass() yields the subclass, so each activity drops keys prefixed with its own
            // name; the match is case-sensitive.
            if (StringsKt.startsWith(key, name, false)) {
                matchingCallbacks.put(entry.getKey(), entry.getValue());
            }
        }
        // Removal runs in a second loop because removing from the map while iterating its entry
        // set would risk ConcurrentModificationException.
        for (Map.Entry entry : (Set<Map.Entry>) matchingCallbacks.entrySet()) {
            EventBridge.callbacks.remove(entry.getKey());
        }
        super.onDestroy();
    }
}
