/*
 * Panel callbacks for the share-sheet fragment that read and write its fields. setupInternalShare
 * runs when the fragment has a context and a product state. It flags the share package for cover
 * style and a flat background, creates the share panel, and stores the footer and panel on the
 * fragment. It then adds the footer, hidden, to the sheet and pins it above the guideline view.
 * onOpen refreshes the panel and the share list and disables the item-state provider's panel.
 * setPanelEnabled sets scrolling to the opposite of the panel state and redraws every behavior
 * item.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class ShareSheetPanelController
        implements PanelVisibilityCallback {
    public final ShareSheetPanelFragment fragment;

    public ShareSheetPanelController(ShareSheetPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setupInternalShare() {
        ShareSheetPanelFragment panelFragment = this.fragment;
        Context context = panelFragment.getContext();
        // Without a context, or without a product state, setup is skipped and no footer or panel
        // is stored.
        if (context != null) {
            ProductListState state = panelFragment.productState;
            if (state != null) {
                SharePanelCallbackAdapter adapter = (SharePanelCallbackAdapter) panelFragment.adapterDelegate.getValue();
                BaseSharePackage sharePackage = state.sharePackage;
                if (sharePackage != null) {
                    // Both flags are written into the package extras before the panel is created,
                    // and each only when the package and its extras exist.
                    BaseBundle extras = sharePackage.extras;
                    if (extras != null) {
                        extras.putBoolean("key_force_cover_style", true);
                    }
                }

                BaseSharePackage sharePackage1 = state.sharePackage;
                if (sharePackage1 != null) {
                    BaseBundle extras = sharePackage1.extras;
                    if (extras != null) {
                        extras.putBoolean("key_force_ui_sheet_flat_background", true);
                    }
                }

                View container = panelFragment.sheetContainer;
                // The guideline holder is looked up by the same id that the footer constraint
                // below uses.
                panelFragment.guidelineHolder = container != null
                        ? (ConstraintGuidelineHolder) container.findViewById(R.id.ixz) : null;
                Pair<FrameLayout, ShareSheetPanel> pair = InternalShareApiHolder.getApi().getSharePanelService()
                        .createSharePanel(context, state, panelFragment, adapter);
                FrameLayout footer = pair.getFirst();
                ShareSheetPanel panel = pair.getSecond();
                if (footer != null) {
                    // The footer gets a fixed id before it joins the layout, so the constraint set
                    // can refer to it.
                    footer.setId(R.id.nvt);
                }

                // The footer and panel are stored even when the sheet is not a ConstraintLayout;
                // in that case the footer is never added to a layout.
                panelFragment.footerLayout = footer;
                panelFragment.shareCallback = panel;
                View sheetView = panelFragment.sheetContainer;
                if (sheetView instanceof ConstraintLayout) {
                    ConstraintLayout layout = (ConstraintLayout) sheetView;
                    // In Android layout params, -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the
                    // footer spans the full width and wraps its height.
                    ConstraintLayoutParams params = new ConstraintLayoutParams(-1, -2);
                    layout.addView(panelFragment.footerLayout, params);
                    FrameLayout footerLayout = panelFragment.footerLayout;
                    if (footerLayout != null) {
                        // The footer starts hidden, since 8 is View.GONE.
                        ViewVisibilityUtils.setVisibility(8, footerLayout);
                    }

                    // Anchor the footer's bottom to the top of the guideline view
                    ConstraintSetBuilder constraints = new ConstraintSetBuilder();
                    // The builder clones the current constraints before connecting, so the
                    // existing ones survive when it applies back to the layout.
                    constraints.cloneFrom(layout);
                    constraints.connect(R.id.nvt, 4, R.id.ixz, 3);
                    constraints.applyTo(layout);
                }
            }
        }

    }

    @Override
    public void setHasExtraBottomSpace(boolean hasExtraBottomSpace) {
        fragment.hasExtraBottomSpace = hasExtraBottomSpace;
    }

    @Override
    public void onOpen() {
        // shareCallback holds the panel created in setupInternalShare. Before setup it is null,
        // and the refresh is skipped.
        ShareSheetPanel panel = this.fragment.shareCallback;
        if (panel != null) {
            panel.refresh();
        }

        ShareSheetPanelFragment panelFragment = this.fragment;
        ((PanelVisibilityCallback) panelFragment.itemStateProvider.getValue()).setPanelEnabled(false);
        View rootView = panelFragment.rootView;
        if (rootView != null) {
            // The share list is refreshed only when the root view, the share view and its
            // presenter all exist.
            MinisInternalShareView shareView = (MinisInternalShareView) rootView.findViewById(R.id.o10);
            if (shareView != null) {
                ShareListController presenter = shareView.presenter;
                if (presenter != null) {
                    presenter.refresh();
                }
            }
        }
    }

    @Override
    public void setPanelEnabled(boolean enabled) {
        // Scrolling is the inverse of the panel state: enabling the panel stops fragment
        // scrolling.
        fragment.canScroll = !enabled;
        PanelBehaviorHolder behavior = this.fragment.panelBehavior;
        if (behavior != null) {
            behavior.enabled = enabled;
            // Every item, from 0 to the item count, is notified, with the new enabled value as the
            // payload.
            behavior.notifyItemRangeChanged(0, behavior.getItemCount(), Boolean.valueOf(behavior.enabled));
        }
    }
}
