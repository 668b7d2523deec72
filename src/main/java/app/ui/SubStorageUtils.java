/*
 * Reads and writes string values in one fixed SharedPreferences file obtained through
 * SharedPrefsProvider2 with mode 0. It serves as the local fallback store for the getSubStorage
 * and setSubStorage handlers.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class SubStorageUtils {
    public static final int MODE = 0;

    /**
     * Returns an empty string, never null, when the preferences are unavailable or the key is
     * absent, so callers cannot tell a stored empty string from a missing key.
     */
    public static final String readValue(Context context, String key) {
        SharedPreferences sp = SharedPrefsProvider2.getSharedPreferences(context, MODE, "js_kv_methods_20191113");
        if (sp != null) {
            String string = sp.getString(key, "");
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    /**
     * If the preferences or an editor are unavailable, the write is silently dropped.
     */
    public static final void writeValue(Context context, String key, String value) {
        SharedPreferences sp = SharedPrefsProvider2.getSharedPreferences(context, MODE, "js_kv_methods_20191113");
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                SharedPreferences.Editor putString = editor.putString(key, value);
                if (putString != null) {
                    // apply writes to disk asynchronously and reports no failure to the caller.
                    putString.apply();
                }
            }
        }
    }
}
