/*
 * Sends tab icon analytics events through EventTracker43, converting every value to a string
 * before tracking. One method reports icon data collection size and cost; the other reports
 * whether an icon was shown, with optional display flags.
 */
package app.ui;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public final class TabIconEventLogger {

    public static final TabIconEventLogger INSTANCE = new TabIconEventLogger();


    public static void logIconDataCollect(int i, long j) {
        // Both numbers are sent as decimal strings, e.g. size 3 and cost 120 become "3" and "120".
        EventTracker43.trackEventAll("icon_data_collect", MapUtilsKt.mapOfPairs(new Pair("icon_size", String.valueOf(i)), new Pair("cost_time", String.valueOf(j))));
    }

    public static void logIconShowResult(String str, String str2, TabPosition tabPosition, boolean z, String str3, String str4, IconState2 iconState2) {
        // A null fail reason is sent as an empty string, and the position name is lower-cased with
        // the default locale, so TOP is normally sent as "top".
        Map mutableMapOf = MapUtilsKt.mutableMapOf(new Pair("icon_id", str), new Pair("tab_key", str2), new Pair("tab_position", tabPosition.name().toLowerCase(Locale.getDefault())), new Pair("is_success", TabIconBooleanFormatter.format(z)), new Pair("fail_reason", str3 == null ? "" : str3), new Pair("source", str4));
        // The three state keys are added only when a state is given, so events without one omit
        // them.
        if (iconState2 != null) {
            mutableMapOf.put("is_first_screen", TabIconBooleanFormatter.format(iconState2.isFirstScreen));
            mutableMapOf.put("is_dark", TabIconBooleanFormatter.format(iconState2.isDark));
            mutableMapOf.put("is_selected", TabIconBooleanFormatter.format(iconState2.isSelected));
        }
        EventTracker43.trackEventAll("icon_show_result", mutableMapOf);
    }
}
