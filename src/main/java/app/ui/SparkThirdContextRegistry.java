/*
 * Static map of SparkThirdContext keyed by string, kept in insertion order.
 */
package app.ui;

import com.bytedance.hybrid.spark.third.router.SparkThirdContext;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SparkThirdContextRegistry {
    public static final Map<String, SparkThirdContext> contexts = new LinkedHashMap<>();

    public static SparkThirdContext getContext(String str) {
        Map<String, SparkThirdContext> map = contexts;
        // A null key is looked up as the empty string, and an absent key returns null.
        if (str == null) {
            str = "";
        }
        Object orDefault = ((LinkedHashMap) map).get(str);

        return (SparkThirdContext) orDefault;
    }

}
