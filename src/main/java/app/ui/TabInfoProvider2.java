/*
 * Supplies one tab's title, its ActivityType, and badge counts keyed by TitleProvider.
 */
package app.ui;

import java.util.Map;

public interface TabInfoProvider2 {
    String getTabTitle();
    ActivityType getTabType();
    Map<TitleProvider, Integer> getBadgeCounts();
}
