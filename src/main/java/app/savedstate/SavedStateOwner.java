/*
 * Extends m with one getter, getSavedStateRegistry, which returns an a.
 */
package app.savedstate;

import b0.r.m;

public interface SavedStateOwner extends m {
    b0.z.a getSavedStateRegistry();
}
