/*
 * String property backed by one key of a shared JSONObject. readValue returns the string, or
 * defaultValue when the lookup throws. writeValue stores or removes the key.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import org.json.JSONObject;

public final class StringJsonProperty extends PropertyBase {
    public final String defaultValue;
    public final JSONObject json;

    public StringJsonProperty(String str, JSONObject jSONObject) {
        this.defaultValue = str;
        this.json = jSONObject;
    }

    @Override
    public Object readValue(String key) {
        Object result;
        Object fallback;
        try {
            result = JSONObjectProtectorUtils.getString(this.json, key);
            ResultCompat.constructor_impl(result);
        } catch (Throwable error) {
            result = new ResultFailure(error);
            ResultCompat.constructor_impl(result);
        }
        fallback = this.defaultValue;
        // A failed lookup of any kind gives defaultValue, which may be null.
        return ResultCompat.isFailure_impl(result) ? fallback : result;
    }

    @Override
    public void writeValue(Object value, String key) {
        try {
            // No cast is made, so any non-null object is put as given; null deletes the key.
            if (value == null) {
                this.json.remove(key);
            } else {
                this.json.put(key, value);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any exception unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
