package app.ui.listeners;

import f0.p.b.a;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventBridge {
    // Callbacks keyed by "<registering class name>_<event>".
    public static final Map<String, a<f0.k>> callbacks = new LinkedHashMap();

    public static final void registerCallback(ListenerCleanupActivity context, String event, a<f0.k> callback) {
        String className = context.getClass().getName();
        // A later registration for the same class and event replaces the earlier callback.
        callbacks.put(className + "_" + event, callback);
    }

    /**
     * The context and event are not used to pick a callback; the event string goes straight to the
     * event bus.
     */
    public static final void postEvent(ListenerCleanupActivity context, String event) {
        i0.a.a.c.b().f(event);
    }
}
