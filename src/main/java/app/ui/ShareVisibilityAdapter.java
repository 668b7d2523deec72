/*
 * Keeps a SystemShareFragment's searchVisible flag and panelSource in step with show and hide
 * events. Each real change of the flag hides the panel, and only a switch to visible logs a
 * search-click event. panelSource is set on every call, even when the flag already matched.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.systemshare.SystemShareFragment;

public final class ShareVisibilityAdapter implements VisibilityListener20 {
    public final SystemShareFragment fragment;

    public ShareVisibilityAdapter(SystemShareFragment systemShareFragment) {
        this.fragment = systemShareFragment;
    }

    @Override // app.ui.VisibilityListener20
    public final void onHide() {
        if (this.fragment.searchVisible) {
            this.fragment.searchVisible = false;
            this.fragment.hidePanel();
        }
        this.fragment.panelSource = "share_panel";
    }

    @Override // app.ui.VisibilityListener20
    public final void onShow() {
        if (!this.fragment.searchVisible) {
            this.fragment.searchVisible = true;
            this.fragment.hidePanel();
            EventLogger13.mob("system_share_search_click", new EventParamsBuilder().params);
        }
        this.fragment.panelSource = "search";
    }
}
