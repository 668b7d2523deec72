/*
 * Scroll listener that has the interaction assem recompute its visibility on every scroll change.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.tako.botpage.components.interaction.TakoNewInteractionAssem;

public final class ScrollChangeListener4 implements ViewTreeObserver.OnScrollChangedListener {
    public final TakoNewInteractionAssem assem;

    public ScrollChangeListener4(TakoNewInteractionAssem takoNewInteractionAssem) {
        this.assem = takoNewInteractionAssem;
    }

    public void onScrollChanged() {
        // Runs on every scroll event, so refreshVisibility is called very often.
        this.assem.refreshVisibility();
    }
}
