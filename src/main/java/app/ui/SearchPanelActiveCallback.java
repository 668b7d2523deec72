/*
 * Mirrors keyboard visibility into a shared boolean holder and into the panel behavior's
 * keyboardShowing flag, so both see the same state.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMorePanelBehavior;

public final class SearchPanelActiveCallback implements KeyboardAware {
    public final BooleanHolder keyboardShown;
    public final SharePanelHeaderFragment fragment;

    @Override // X.KeyboardAware
    public final void onKeyboardHide() {
        this.keyboardShown.element = false;
        // The behavior may be null; then only the holder is updated, and the holder is always set
        // first.
        ShareMorePanelBehavior shareMorePanelBehavior = (ShareMorePanelBehavior) this.fragment.behaviorDelegate.getValue();
        if (shareMorePanelBehavior != null) {
            shareMorePanelBehavior.keyboardShowing = false;
        }
    }

    @Override // X.KeyboardAware
    public final void onKeyboardShow() {
        this.keyboardShown.element = true;
        ShareMorePanelBehavior shareMorePanelBehavior = (ShareMorePanelBehavior) this.fragment.behaviorDelegate.getValue();
        if (shareMorePanelBehavior != null) {
            shareMorePanelBehavior.keyboardShowing = true;
        }
    }

    public SearchPanelActiveCallback(BooleanHolder booleanHolder, SharePanelHeaderFragment sharePanelHeaderFragment) {
        this.keyboardShown = booleanHolder;
        this.fragment = sharePanelHeaderFragment;
    }
}
