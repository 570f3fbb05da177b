/*
 * Typed configuration flag whose value is loaded lazily and cached per flag. init must run first:
 * it stores the application context, resets the provider, registry and preference stores, installs
 * the snapshot supplier, and bumps a global counter that invalidates every flag's cache. get
 * reloads whenever its cached version lags that counter. It tries readFromPreferences and
 * readFromProvider in the configured order, then the default, and lets a present configuration
 * snapshot replace the result. Subclasses supply convert to turn raw stored objects into T.
 */
package app.proto.lite;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PhenotypeFlag<T> {
    /**
     * Serialises init, so context swaps and store resets happen one at a time.
     */
    public static final Object lock = new Object();
    /**
     * Supplier installed by init; get calls it on every reload.
     */
    public static volatile Supplier<Optional<ConfigSnapshot>> flagCache;
    public final T defaultValue;
    public final String flagName;
    /**
     * Counter value the cached value was computed for. It starts at -1, below the counter's
     * initial 0, so the first get always loads.
     */
    public volatile int cachedVersion;
    /**
     * Value from the last load, meaningful once cachedVersion has caught up with the counter.
     */
    public volatile T cachedValue;
    public final FlagConfig config;
    /**
     * Application context shared by all flags; null until init.
     */
    public static volatile Context context;
    /**
     * Global generation number. Each init that changes the context increments it, which makes
     * every flag reload.
     */
    public static final AtomicInteger counter;

    static {
        new AtomicReference<>();
        counter = new AtomicInteger();
    }

    /**
     * Exactly one of sharedPrefsName and contentProviderUri must be set. Neither or both throws
     * IllegalArgumentException.
     */
    public PhenotypeFlag(FlagConfig flagConfig, String flagName, Object defaultValue, boolean saveDefault, LongFlag longFlag) {
        this.cachedVersion = -1;
        if (flagConfig.sharedPrefsName == null && flagConfig.contentProviderUri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        } else if (flagConfig.sharedPrefsName != null && flagConfig.contentProviderUri != null) {
            throw new IllegalArgumentException("Must pass one of SharedPreferences file name or ContentProvider URI");
        } else {
            this.config = flagConfig;
            this.flagName = flagName;
            this.defaultValue = (T) defaultValue;
        }
    }

    public static PhenotypeFlag<Long> createLongFlag(FlagConfig flagConfig, String flagName, long defaultValue) {
        return new LongFlag(flagConfig, flagName, Long.valueOf(defaultValue), true);
    }

    public static PhenotypeFlag<Boolean> createBooleanFlag(FlagConfig flagConfig, String flagName, boolean defaultValue) {
        return new BooleanFlag(flagConfig, flagName, Boolean.valueOf(defaultValue), true);
    }

    public abstract T convert(Object obj);

    /**
     * Key used for provider lookups: flagPrefix joined to the flag name by buildKey.
     */
    public final String getKey() {
        return buildKey(this.config.flagPrefix);
    }

    public final T get() {
        T value;
        // The counter is read once. The version is checked again under this flag's lock, so
        // concurrent callers load at most once per generation. For example, cachedVersion -1 with
        // counter 0 loads; after an init raises the counter to 1, the next get loads again.
        int version = counter.get();
        if (this.cachedVersion < version) {
            synchronized (this) {
                if (this.cachedVersion < version) {
                    if (context != null) {
                        // preferPreferences picks which reader goes first. A null from the first
                        // falls through to the second, then to defaultValue.
                        if (this.config.preferPreferences) {
                            value = readFromPreferences();
                            if (value == null) {
                                value = readFromProvider();
                                if (value == null) {
                                    value = this.defaultValue;
                                }
                            }
                        } else {
                            value = readFromProvider();
                            if (value == null) {
                                value = readFromPreferences();
                                if (value == null) {
                                    value = this.defaultValue;
                                }
                            }
                        }
                        // a cached configuration snapshot overrides the values read above
                        Optional<ConfigSnapshot> optional = flagCache.get();
                        // A present snapshot replaces the value read above entirely. The source is
                        // the URI string, or else the prefs file name, and the key gets flagPrefix
                        // prepended when it is non-null, so prefix "p:" and name "x" look up
                        // "p:x". A missing map or key gives defaultValue, not the earlier read.
                        if (optional.isPresent()) {
                            ConfigSnapshot snapshot = optional.get();
                            String source = null;
                            String snapshotValue = null;
                            Uri uri = this.config.contentProviderUri;
                            String prefix = this.config.flagPrefix;
                            String key = this.flagName;
                            if (uri != null) {
                                source = uri.toString();
                            } else if (this.config.sharedPrefsName != null) {
                                source = this.config.sharedPrefsName;
                            }
                            if (source != null) {
                                Map<String, String> map = snapshot.values.get(source);
                                if (map != null) {
                                    if (prefix != null) {
                                        key = prefix.concat(String.valueOf(key));
                                    }
                                    snapshotValue = map.get(key);
                                }
                            }
                            // A snapshot string that convert rejects leaves null as the value
                            // cached below.
                            value = snapshotValue == null ? this.defaultValue : convert(snapshotValue);
                        }
                        // The value is written before the version, so a caller that sees the new
                        // version outside the lock also sees the matching value.
                        this.cachedValue = value;
                        this.cachedVersion = version;
                    } else {
                        // Without init the context is null, and every get that needs a load
                        // throws.
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                }
            }
        }
        return this.cachedValue;
    }

    public static void init(Context newContext) {
        // The application context is used when there is one. Calling again with the same context
        // changes nothing and keeps every cache.
        synchronized (lock) {
            Context applicationContext = newContext.getApplicationContext();
            if (applicationContext != null) {
                newContext = applicationContext;
            }
            if (context != newContext) {
                ProviderRegistry.reset();
                FlagRegistry.reset();
                PreferencesStore.reset();
                // flagCache is set before context, so any get that sees the new context also sees
                // its supplier. The counter is bumped last to invalidate caches.
                flagCache = b0.c0.u.B2(DefaultsHolder.INSTANCE);
                context = newContext;
                counter.incrementAndGet();
            }
        }
    }

    public final T readFromProvider() {
        // Unless disableBypass is set, a debug-bypass preference matching TRUE_PATTERN makes this
        // reader return null. get then falls back to the other reader or the default.
        if (!this.config.disableBypass) {
            String debugBypass = (String) PreferencesStore.getInstance(context).getFlag("gms:phenotype:phenotype_flag:debug_bypass_phenotype");
            if (debugBypass != null && Patterns.TRUE_PATTERN.matcher(debugBypass).matches()) {
                if (Log.isLoggable("PhenotypeFlag", Log.DEBUG)) {
                    String key = String.valueOf(getKey());
                    Log.d("PhenotypeFlag", key.length() != 0 ? "Bypass reading Phenotype values for flag: ".concat(key) : new String("Bypass reading Phenotype values for flag: "));
                }
                return null;
            }
        }
        FlagValueSource flagValueSource = null;
        // With a URI, the provider is used only if ProviderCheck allows it. perPackageUri swaps
        // the URI for one built from its last path segment, "#" and the package name; for example,
        // segment "flags" and package "a.b" give "flags#a.b". Without a URI, values come from
        // FlagRegistry for the prefs file.
        if (this.config.contentProviderUri != null) {
            if (ProviderCheck.isAllowed(context, this.config.contentProviderUri)) {
                if (this.config.perPackageUri) {
                    ContentResolver contentResolver = context.getContentResolver();
                    String lastPathSegment = this.config.contentProviderUri.getLastPathSegment();
                    String packageName = context.getPackageName();
                    StringBuilder sb = new StringBuilder(String.valueOf(lastPathSegment).length() + 1 + String.valueOf(packageName).length());
                    sb.append(lastPathSegment);
                    sb.append("#");
                    sb.append(packageName);
                    flagValueSource = ProviderRegistry.forUri(contentResolver, ProviderUris.forKey(sb.toString()));
                } else {
                    flagValueSource = ProviderRegistry.forUri(context.getContentResolver(), this.config.contentProviderUri);
                }
            }
        } else {
            flagValueSource = FlagRegistry.forPreferences(context, this.config.sharedPrefsName);
        }
        // A provider that ProviderCheck refuses leaves no source, so this reader yields no value.
        if (flagValueSource == null) {
            return null;
        }
        // The provider is queried with getKey, which uses flagPrefix, whereas readFromPreferences
        // builds its key with storePrefix.
        Object value = flagValueSource.getFlag(getKey());
        if (value != null) {
            return convert(value);
        }
        return null;
    }

    public final T readFromPreferences() {
        String key;
        // skipPreferences, or a preferencesCheck that returns false, disables this reader by
        // returning null.
        if (this.config.skipPreferences) {
            return null;
        }
        if (this.config.preferencesCheck != null && !this.config.preferencesCheck.apply(context).booleanValue()) {
            return null;
        }
        PreferencesStore store = PreferencesStore.getInstance(context);
        if (this.config.skipPreferences) {
            key = null;
        } else {
            key = buildKey(this.config.storePrefix);
        }
        Object value = store.getFlag(key);
        if (value != null) {
            return convert(value);
        }
        return null;
    }

    // an empty prefix yields the bare flag name; otherwise the prefix is prepended
    public final String buildKey(String prefix) {
        // A null prefix is not treated as empty: String.valueOf turns it into the text "null", so
        // a null prefix and name "x" give "nullx". Prefix "p:" and name "x" give "p:x".
        if (prefix == null || !prefix.isEmpty()) {
            String prefixText = String.valueOf(prefix);
            String nameText = String.valueOf(this.flagName);
            return nameText.length() != 0 ? prefixText.concat(nameText) : new String(prefixText);
        }
        return this.flagName;
    }
}
