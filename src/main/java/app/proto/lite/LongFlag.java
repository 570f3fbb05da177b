/*
 * Long flag that converts a stored value. A Long is returned as is, and a String is parsed as a
 * base-10 long.
 */
package app.proto.lite;

import android.util.Log;

public final class LongFlag extends PhenotypeFlag<Long> {
    public LongFlag(FlagConfig aConfig, String flagName, Long defaultValue, boolean saveDefault) {
        super(aConfig, flagName, defaultValue, saveDefault, null);
    }

    @Override
    public final Long convert(Object object) {
        if (object instanceof Long) {
            return (Long) object;
        }
        if (object instanceof String) {
            try {
                return Long.parseLong((String) object);
            } catch (NumberFormatException unused) {
            }
        }
        // Anything else, including null or text that will not parse such as "12a", is logged with
        // the flag key and yields null.
        String key = super.getKey();
        String valueOf = String.valueOf(object);
        // The 25 is the fixed text: 23 characters of message prefix plus 2 for ": ".
        StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 25 + valueOf.length());
        sb.append("Invalid long value for ");
        sb.append(key);
        sb.append(": ");
        sb.append(valueOf);
        Log.e("PhenotypeFlag", sb.toString());
        return null;
    }
}
