/*
 * Turns a tab value into a short label by checking TabType2 values in a fixed order. The first
 * match wins, and a value that matches none gives "unknown tab".
 */
package app.ui;

public final class TabLabels {
    public static final String tabLabel(int tab) {
        if (tab == TabType2.TAB_ALL.getValue()) {
            return "all";
        }
        if (tab == TabType2.TAB_PENDING.getValue()) {
            return "pending";
        }
        if (tab == TabType2.TAB_IN_PROGRESS.getValue()) {
            return "progress";
        }
        if (tab == TabType2.TAB_COMPLETED.getValue()) {
            return "completed";
        }
        if (tab == TabType2.TAB_CLOSED.getValue()) {
            return "closed";
        }
        return "unknown tab";
    }
}
