/*
 * Reads the AI video tool's aspect-ratio and duration lists from the primary settings provider,
 * falling back to defaults, and turns durations into tab items with localized labels.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StudioAiConfig {
    public static List getAspectRatios() {
        SettingsManager2 settingManager = SettingsManager2.getPrimaryProvider();
        EmptyList2 defaultValue = AspectRatioDefaults.DEFAULT_VALUE;
        // The setting is fetched as a raw List, and a null result falls back to the same default
        // passed in, so callers get that default instead of null.
        List list = (List) settingManager.getValue(List.class, defaultValue, "studio_ai_video_tool_aspect_ratios", true);
        if (list != null) {
            return list;
        }
        return defaultValue;
    }

    public static List getDurations() {
        SettingsManager2 settingManager = SettingsManager2.getPrimaryProvider();
        EmptyList2 defaultValue = DurationDefaults.DEFAULT_VALUE;
        List list = (List) settingManager.getValue(List.class, defaultValue, "studio_ai_video_tool_durations", true);
        if (list != null) {
            return list;
        }
        return defaultValue;
    }

    public static List buildDurationItems(Context context) {
        List durations = getDurations();
        ArrayList destination = new ArrayList(CollectionUtils2.sizeOrDefault(durations, 10));
        Iterator iterator = durations.iterator();
        while (iterator.hasNext()) {
            // Each entry is read as a Number and truncated toward zero, so 5.9 becomes "5" in the
            // label; a non-numeric entry throws ClassCastException.
            double duration = ((Number) iterator.next()).doubleValue();
            String durationText = context.getString(R.string.nh4, String.valueOf((int) duration));
            destination.add(new TabItem5(durationText, null, 30));
        }
        return destination;
    }
}
