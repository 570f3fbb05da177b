/*
 * Ties a saved-state registry to its owner. a restores the registry from an incoming bundle and
 * hooks lifecycle observers; it may run only once, while the owner's lifecycle is still
 * INITIALIZED. b writes the registry's restored entries and each registered component's state into
 * an outgoing bundle.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry$1;

import b0.r.g;
import b0.r.o;

import java.util.Map;

public final class SavedStateController {
    public final SavedStateOwner a;
    public final b0.z.a b_3;

    // Attaches the recreator to the owner's lifecycle and restores the registry from the bundle.
    public void a(Bundle bundle) {
        final g lifecycle = this.a.getLifecycle();
        if (((o) lifecycle).c != g.b.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(this.a));
        b0.z.a savedStateRegistry = this.b_3;
        // The registry's c flag guards against a second restore: it is set only after the observer
        // is added, so a repeat call reaches the exception below.
        if (!savedStateRegistry.c) {
            if (bundle != null) {
                savedStateRegistry.b = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            }
            lifecycle.a(new SavedStateRegistry$1(savedStateRegistry));
            savedStateRegistry.c = true;
            return;
        }
        throw new IllegalStateException("SavedStateRegistry was already restored.");
    }

    public void b(Bundle bundle) {
        b0.z.a savedStateRegistry = this.b_3;
        if (savedStateRegistry != null) {
            // Previously restored entries are copied first, then each registered component's
            // bundle is written under its key, so a live component overwrites a restored entry
            // that has the same key.
            Bundle components = new Bundle();
            Bundle restoredState = savedStateRegistry.b;
            if (restoredState != null) {
                components.putAll(restoredState);
            }
            b0.c.a.b.b.d iterator = savedStateRegistry.a_5.h();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                components.putBundle((String) entry.getKey(), ((b0.z.a.b) entry.getValue()).a());
            }
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
            return;
        }
        throw null;
    }

    public SavedStateController(SavedStateOwner owner) {
        this.a = owner;
        this.b_3 = new b0.z.a();
    }
}
