/*
 * Reports a debug message as an "ecSeaContent" event tagged with biz and msg entries.
 */
package app.ui;

import kotlin.Pair;

public final class SeaContentDebugLog {
    public static void log(String str) {
        ErrorReporter22.reportEvent("ecSeaContent", MapUtilsKt.mapOfPairs(new Pair("biz", "ecSeaContent"), new Pair("msg", str)));
    }
}
