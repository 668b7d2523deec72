/*
 * Mutable holder whose bottom tab kind starts as STORY, with an empty, modifiable list of top tab
 * configurations.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class TabState {
    public BottomTabKind currentType;
    public final List<TopTabLaunchConfiguration> tabEntries;

    public TabState() {
        this.currentType = BottomTabKind.STORY;
        this.tabEntries = new ArrayList<TopTabLaunchConfiguration>();
    }
}
