/*
 * Reads the search_urg_label scene feature of search_lynx_preload and returns it as a boxed
 * Integer, or -1 when the value is absent or cannot be parsed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SearchUrgLabelValue extends Lambda implements Function0 {
    public SearchUrgLabelValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String value = AdaptivePortraitProvider.profile.getSceneFeatureValue("search_lynx_preload", "search_urg_label");
        // For example, "12" gives 12, while "abc" or a null value gives -1.
        Integer intOrNull = value != null ? StringNumberConversions4.toIntOrNull(value) : null;
        return Integer.valueOf(intOrNull != null ? intOrNull.intValue() : -1);
    }
}
