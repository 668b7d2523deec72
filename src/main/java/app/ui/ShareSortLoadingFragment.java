/*
 * Shows a loading state in the share panel and ties it to view-model state. onViewCreated finds
 * the status view and the action view and subscribes three observers. setLoading then toggles both
 * views, and it returns without changes while the config has no panel.
 */
package app.ui;

import Y.AObserverS201S0100000_14;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShareSortLoadingFragment extends ShareBaseFragment {
    /**
     * Both views stay null until onViewCreated finds them, which is why every use of them below is
     * null-checked.
     */
    public StatusView4 statusView;
    public View actionView;

    public ShareSortLoadingFragment(SharePanelParams2 sharePanelParams2) {
        super(sharePanelParams2);
    }

    public final void setLoading(boolean loading) {
        if (getConfig().panel == null) {
            return;
        }
        // While loading, the status view is shown (0 is Android's VISIBLE) with its loading
        // display, and the action view is shown but disabled so it cannot be tapped during the
        // load.
        if (loading) {
            StatusView4 statusView = this.statusView;
            if (statusView != null) {
                ViewUtils5.setVisibility(statusView, 0);
            }
            StatusView4 statusView2 = this.statusView;
            if (statusView2 != null) {
                statusView2.showLoading();
            }
            View view = this.actionView;
            if (view != null) {
                ViewUtils5.applyVisibility(0, view);
            }
            View view2 = this.actionView;
            if (view2 != null) {
                view2.setEnabled(false);
                return;
            }
            return;
        }
        // When loading ends, the action view is enabled again and the status view is hidden with
        // 8, Android's GONE, so it no longer takes up space.
        View view = this.actionView;
        if (view != null) {
            view.setEnabled(true);
        }
        StatusView4 statusView3 = this.statusView;
        if (statusView3 != null) {
            ViewUtils5.setVisibility(statusView3, 8);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // rootView is saved before the detached check, so it is set even when setup stops early.
        this.rootView = view;
        if (isDetached()) {
            return;
        }
        this.statusView = (StatusView4) view.findViewById(R.id.vee);
        this.actionView = view.findViewById(R.id.tm8);
        // The three observers are separate instances of one class, each bound to this fragment and
        // told apart by its integer argument, and each is registered against the lifecycle owner.
        getViewModel().loadingState.observe(getLifecycleOwner(), new AObserverS201S0100000_14(this, 48));
        getViewModel().listState.observe(getLifecycleOwner(), new AObserverS201S0100000_14(this, 49));
        getViewModel().sendState.observe(getLifecycleOwner(), new AObserverS201S0100000_14(this, 50));
    }
}
