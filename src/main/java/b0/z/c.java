package b0.z;

import b0.r.m;

/**
 * Owner type that supplies both a lifecycle and its saved-state registry.
 */
public interface c extends m {
    a getSavedStateRegistry();
}
