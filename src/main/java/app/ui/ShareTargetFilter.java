/*
 * Predicate that decides, given a Context, whether a panel item is accepted.
 */
package app.ui;

import android.content.Context;

public interface ShareTargetFilter {
    boolean accepts(Context context, PanelItem panelItem);
}
