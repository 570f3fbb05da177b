package app.proto.lite;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Flag value read lazily from preferences or a content provider and cached per global version.
 */
public abstract class PhenotypeFlag<T> {
    public static final Object lock = new Object();
    public static volatile Supplier<Optional<ConfigSnapshot>> flagCache;
    public final T defaultValue;
    public final String flagName;
    /**
     * Starts at -1 so the first get() always loads a value, even at counter version 0.
     */
    public volatile int cachedVersion;
    public volatile T cachedValue;
    public final FlagConfig config;
    public static volatile Context context;
    public static final AtomicInteger counter;

    static {
        // The new reference is created and then discarded.
        new AtomicReference<>();
        counter = new AtomicInteger();
    }

    /**
     * Exactly one of the preferences name or the provider URI must be set.
     */
    public PhenotypeFlag(FlagConfig flagConfig, String str, Object obj, boolean z, LongFlag longFlag) {
        this.cachedVersion = -1;
        if (flagConfig.sharedPrefsName == null && flagConfig.contentProviderUri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        } else if (flagConfig.sharedPrefsName != null && flagConfig.contentProviderUri != null) {
            throw new IllegalArgumentException("Must pass one of SharedPreferences file name or ContentProvider URI");
        } else {
            this.config = flagConfig;
            this.flagName = str;
            this.defaultValue = (T) obj;
        }
    }

    public static PhenotypeFlag<Long> createLongFlag(FlagConfig flagConfig, String str, long j) {
        return new LongFlag(flagConfig, str, Long.valueOf(j), true);
    }

    public static PhenotypeFlag<Boolean> createBooleanFlag(FlagConfig flagConfig, String str, boolean z) {
        return new BooleanFlag(flagConfig, str, Boolean.valueOf(z), true);
    }

    public abstract T convert(Object obj);

    public final String getKey() {
        return buildKey(this.config.flagPrefix);
    }

    /**
     * Double-checked: cachedVersion is volatile, so a reader outside the lock sees a complete
     * value once the version matches.
     */
    public final T get() {
        T value;
        int i = counter.get();
        // Any init() with a new context raises the counter, which makes every flag reload.
        if (this.cachedVersion < i) {
            synchronized (this) {
                if (this.cachedVersion < i) {
                    // get() before init() throws on the first load and not on cached reads.
                    if (context != null) {
                        if (this.config.preferPreferences) {
                            value = readFromPreferences();
                            if (value == null) {
                                value = readFromProvider();
                                if (value == null) {
                                    value = (T) this.defaultValue;
                                }
                            }
                        } else {
                            value = readFromProvider();
                            if (value == null) {
                                value = readFromPreferences();
                                if (value == null) {
                                    value = (T) this.defaultValue;
                                }
                            }
                        }
                        // a cached configuration snapshot overrides the values read above
                        Optional<ConfigSnapshot> optional = flagCache.get();
                        if (optional.isPresent()) {
                            ConfigSnapshot snapshot = optional.get();
                            FlagConfig flagConfig = this.config;
                            String str = null;
                            String t = null;
                            Uri uri = flagConfig.contentProviderUri;
                            String str2 = flagConfig.flagPrefix;
                            String str3 = this.flagName;
                            if (uri != null) {
                                str = uri.toString();
                            } else if (flagConfig.sharedPrefsName != null) {
                                str = flagConfig.sharedPrefsName;
                            }
                            if (str != null) {
                                // Snapshot values are grouped by the provider URI string or the
                                // preferences name.
                                Map<String, String> map = snapshot.values.get(str);
                                if (map != null) {
                                    if (str2 != null) {
                                        str3 = str2.concat(String.valueOf(str3));
                                    }
                                    t = map.get(str3);
                                }
                            }
                            // A value that convert() rejects becomes null here rather than the
                            // default.
                            value = t == null ? (T) this.defaultValue : convert(t);
                        }
                        // The value is written before the version, so a reader that sees the new
                        // version never sees a stale value.
                        this.cachedValue = value;
                        this.cachedVersion = i;
                    } else {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                }
            }
        }
        return (T) this.cachedValue;
    }

    /**
     * Stores the application context when it has one.
     */
    public static void init(Context context2) {
        synchronized (lock) {
            Context applicationContext = context2.getApplicationContext();
            if (applicationContext != null) {
                context2 = applicationContext;
            }
            // Calling again with the same context changes nothing; a new context clears all
            // registries and bumps the version.
            if (context != context2) {
                ProviderRegistry.reset();
                FlagRegistry.reset();
                PreferencesStore.reset();
                flagCache = b0.c0.u.B2(DefaultsHolder.INSTANCE);
                context = context2;
                counter.incrementAndGet();
            }
        }
    }

    /**
     * Returns null whenever no source is available or the value is missing, so the caller can fall
     * back.
     */
    public final T readFromProvider() {
        // A true debug-bypass value skips provider reads entirely unless the config disables
        // bypass.
        if (!this.config.disableBypass) {
            String str = (String) PreferencesStore.getInstance(context).getFlag("gms:phenotype:phenotype_flag:debug_bypass_phenotype");
            if (str != null && Patterns.TRUE_PATTERN.matcher(str).matches()) {
                if (Log.isLoggable("PhenotypeFlag", 3)) {
                    String valueOf = String.valueOf(getKey());
                    Log.d("PhenotypeFlag", valueOf.length() != 0 ? "Bypass reading Phenotype values for flag: ".concat(valueOf) : new String("Bypass reading Phenotype values for flag: "));
                }
                return null;
            }
        }
        FlagValueSource flagValueSource = null;
        if (this.config.contentProviderUri != null) {
            // A provider that fails the check yields null, not an error.
            if (ProviderCheck.isAllowed(context, this.config.contentProviderUri)) {
                // The per-package key has the form "<lastSegment>#<package>"; for example,
                // "flags#com.example".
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
            // With no URI set, the preferences file named in the config is read instead.
            Context context2 = context;
            FlagConfig flagConfig = this.config;
            flagValueSource = FlagRegistry.forPreferences(context2, flagConfig.sharedPrefsName);
        }
        if (flagValueSource == null) {
            return null;
        }
        Object value = flagValueSource.getFlag(getKey());
        if (value != null) {
            return convert(value);
        }
        return null;
    }

    /**
     * Returns null when preferences are skipped, the check fails, or no value is stored.
     */
    public final T readFromPreferences() {
        String key;
        if (this.config.skipPreferences) {
            return null;
        }
        if (this.config.preferencesCheck != null && !this.config.preferencesCheck.apply(context).booleanValue()) {
            return null;
        }
        PreferencesStore store = PreferencesStore.getInstance(context);
        // This repeats the skip check made at the top of the method, so it cannot be true at this
        // point.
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
    public final String buildKey(String str) {
        // A null prefix goes through String.valueOf and is prepended as "null".
        if (str == null || !str.isEmpty()) {
            String valueOf = String.valueOf(str);
            String valueOf2 = String.valueOf(this.flagName);
            return valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
        }
        return this.flagName;
    }
}
