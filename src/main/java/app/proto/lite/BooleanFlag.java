/*
 * Boolean flag that turns a stored value into a Boolean. It accepts a Boolean as is, or a string
 * that matches the shared true or false patterns.
 */
package app.proto.lite;

import android.util.Log;

public final class BooleanFlag extends PhenotypeFlag<Boolean> {
    public BooleanFlag(FlagConfig aConfig, String flagName, Boolean defaultValue, boolean saveDefault) {
        super(aConfig, flagName, defaultValue, saveDefault, null);
    }

    @Override
    public final Boolean convert(Object object) {
        if (object instanceof Boolean) {
            return (Boolean) object;
        }
        if (object instanceof String) {
            String text = (String) object;
            if (Patterns.TRUE_PATTERN.matcher(text).matches()) {
                return true;
            }
            if (Patterns.FALSE_PATTERN.matcher(text).matches()) {
                return false;
            }
        }
        // Any other input, including null or a string matching neither pattern, is logged with the
        // flag key and yields null, so the caller gets no usable value.
        String key = super.getKey();
        String valueOf = String.valueOf(object);
        // The 28 is the fixed text: 26 characters of message prefix plus 2 for ": ".
        // String.valueOf also covers a null key.
        StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 28 + valueOf.length());
        sb.append("Invalid boolean value for ");
        sb.append(key);
        sb.append(": ");
        sb.append(valueOf);
        Log.e("PhenotypeFlag", sb.toString());
        return null;
    }
}
