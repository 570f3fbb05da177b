package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EventBridge {
    // Callbacks keyed by "<registering class name>_<event>".
    public static final Map<String, Function0<Unit>> callbacks = new LinkedHashMap();

    public static final void registerCallback(ListenerCleanupActivity context, String event, Function0<Unit> callback) {
        String className = context.getClass().getName();
        // A later registration for the same class and event replaces the earlier callback.
        callbacks.put(className + "_" + event, callback);
    }

    /**
     * The context is not used to pick a callback: every callback registered for this event, by any
     * class, runs; the event string also goes to the event bus.
     */
    public static final void postEvent(ListenerCleanupActivity context, String event) {
        for (Map.Entry<String, Function0<Unit>> entry : new ArrayList<>(callbacks.entrySet())) {
            if (entry.getKey().endsWith("_" + event)) {
                entry.getValue().invoke();
            }
        }
        EventBus.getDefault().post(event);
    }
}
