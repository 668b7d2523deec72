/*
 * Reacts to comment panel show and hide events for a story paywall overlay component. Showing the
 * panel sets clean mode off and the content view's visibility to 0; hiding it sets clean mode on
 * and visibility to 8. A null content view skips only the visibility change, and clean mode is
 * still updated.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.videohotswap.overlay.StoryPaywallComponentTrigger;

public final class StoryPaywallPanelCallback implements MidAdStateCallback {
    public final StoryPaywallComponentTrigger.StoryPaywallCellOverlayComponent component;

    @Override
    public final void onPanelShown() {
        this.component.setCleanMode(false);
        View contentView = this.component.getContentView();
        if (contentView != null) {
            ViewUtils5.setVisibility(0, contentView);
        }
    }

    @Override
    public final void onPanelHidden() {
        this.component.setCleanMode(true);
        View contentView = this.component.getContentView();
        if (contentView != null) {
            ViewUtils5.setVisibility(8, contentView);
        }
    }

    public StoryPaywallPanelCallback(StoryPaywallComponentTrigger.StoryPaywallCellOverlayComponent storyPaywallCellOverlayComponent) {
        this.component = storyPaywallCellOverlayComponent;
    }
}
