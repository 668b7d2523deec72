/*
 * Builds and logs one tab_memory_clean_result event describing a tab memory-clean attempt.
 */
package app.ui;

public final class TabMemoryCleaner {
    public static final TabMemoryCleaner INSTANCE = new TabMemoryCleaner();

    public static void reportCleanResult(boolean z, String str, String str2, String str3, TabCleanScope tabCleanScope, boolean z2, CleanSkipReason cleanSkipReason) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("clean_tab_name", str);
        // The third string goes under current_bottom_tab and the second under current_top_tab, so
        // argument order matters.
        paramsBuilder.putSanitized("current_bottom_tab", str3);
        paramsBuilder.putSanitized("current_top_tab", str2);
        paramsBuilder.putBoolean(z, "is_top_tab");
        paramsBuilder.putInt(tabCleanScope.getMobValue(), "trigger_source");
        paramsBuilder.putInt(z2 ? 1 : 0, "is_success");
        // failed_reason is added only on failure and only when a reason is given. A successful
        // clean never carries it.
        if (!z2 && cleanSkipReason != null) {
            paramsBuilder.putInt(cleanSkipReason.getMobValue(), "failed_reason");
        }
        EventLogger.logEvent("tab_memory_clean_result", paramsBuilder.params);
    }
}
