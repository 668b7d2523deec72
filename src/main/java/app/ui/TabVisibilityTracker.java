package app.ui;

import android.util.Log;

import java.util.LinkedList;

import kotlin.Pair;

public final class TabVisibilityTracker {

    public static final DeferredValue2 tabVisibilityHistory;
    public static final DeferredValue2 tabVisibilityType;

    static {
        tabVisibilityHistory = LazyFactory2.lazy(new TabVisibilityHistory());

        tabVisibilityType = LazyFactory2.create(
                LazyMode.PUBLICATION,
                new TabVisibilityExperiment()
        );
    }

    /**
     * Returns the type of tab visibility experiment.
     */
    public static int getTabVisibilityType() {
        return ((Number) tabVisibilityType.getValue()).intValue();
    }

    /**
     * Checks if tab visibility tracking is enabled based on experiment configuration.
     */
    public static final boolean isTabVisibilityEnabled() {
        // Touches the settings holder so that it is initialised
        DeferredValue2 settings = TabVisibilitySettings.value;

        // Types 2 and 3 enable this check. Type 3 also enables the history in recordVisibility.
        return 2 == getTabVisibilityType() || getTabVisibilityType() == 3;
    }

    /**
     * Logs tab visibility change and keeps the last three entries if applicable.
     */
    public static final void recordVisibility(int tabIndex, String eventName, boolean isVisible) {
        ErrorReporter5.log(
                Log.DEBUG,
                "TabVisibility",
                eventName
        );

        // Every change is logged, but history is kept only for types 1 and 3.
        boolean enabledType1 = (1 == getTabVisibilityType() || getTabVisibilityType() == 3);

        if (!enabledType1) {
            return;
        }

        LinkedList list = (LinkedList) tabVisibilityHistory.getValue();

        Pair pair = new Pair(tabIndex, isVisible);
        list.add(pair);

        LinkedList historyList = (LinkedList) tabVisibilityHistory.getValue();
        // Trimming after each add keeps the three newest entries. A fourth add drops the oldest.
        if (historyList.size() > 3) {
            historyList.poll();
        }
    }
}
