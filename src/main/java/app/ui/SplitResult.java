/*
 * The outcome of a rule filter: items that matched and items that did not.
 */
package app.ui;

import java.util.ArrayList;

public final class SplitResult {
    public final ArrayList<app.ui.ScheduleItem> matched = new ArrayList();
    public final ArrayList<app.ui.ScheduleItem> unmatched = new ArrayList();
}
