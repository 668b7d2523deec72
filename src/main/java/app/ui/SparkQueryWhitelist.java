/*
 * Loads the whitelist string array once, at class initialization, into a set; a null setting falls
 * back to the empty array.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Set;

public final class SparkQueryWhitelist {
    public static final Set<String> whitelist;

    static {
        Object[] empty = new String[0];
        Object[] configured = (Object[]) SettingsManager
            .LIZLLL()
            .LJIIIIZZ("ecom_common_spark_query_parameters_whitelist", String[].class, empty);
        whitelist = ArrayUtils.toSet(configured != null ? configured : empty);
    }

    // An empty whitelist allows every parameter.
    public static boolean isAllowed(String id) {
        // For example, with a whitelist of {"a"}, "a" passes and "b" fails.
        return whitelist.isEmpty() || whitelist.contains(id);
    }
}
