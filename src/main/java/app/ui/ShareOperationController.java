/*
 * Drives a SharePanelOperationLayout through the panel controller contract. bindPackage stores the
 * product list state and package on the layout and adjusts the send button. refresh resets contact
 * selection and the expand panel while the panel is shown. setContentVisible toggles the emoji
 * content view that AddEmojiPanelCoroutine builds. All state lives on the layout; the controller
 * holds only that reference.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelImHeadViewModel;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.Set;

public final class ShareOperationController implements PanelController {
    public final SharePanelOperationLayout panel;

    public ShareOperationController(SharePanelOperationLayout sharePanelOperationLayout) {
        this.panel = sharePanelOperationLayout;
    }

    @Override
    public final void bindPackage(ProductListState productListState) {
        SharePanelOperationLayout sharePanelOperationLayout = this.panel;
        sharePanelOperationLayout.listState = productListState;
        BaseSharePackage baseSharePackage = productListState.sharePackage;
        boolean z = baseSharePackage instanceof SharePackage;
        ViewGroup.LayoutParams layoutParams = null;
        // Keeps the package only when it is a SharePackage; any other BaseSharePackage leaves the
        // field null, and the share result callback then sees that null.
        sharePanelOperationLayout.sharePackage = z ? (SharePackage) baseSharePackage : null;
        View send = sharePanelOperationLayout.getSend();
        if (send != null) {
            layoutParams = send.getLayoutParams();
        }
        // Sets the bottom margin (12 through DpConverter) only when the send view exists and has
        // margin params.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = DimensionUtils.roundToInt(DpConverter.convert(12));
        }
    }

    @Override
    public final void refresh() {
        SharePanelOperationLayout sharePanelOperationLayout = this.panel;
        // A direct IM share skips the reset entirely.
        if (!sharePanelOperationLayout.directImShare) {
            ViewParent parent = sharePanelOperationLayout.getParent();
            if (parent instanceof ViewGroup) {
                View view = (View) parent;
                // Resets only when the parent is a ViewGroup that is VISIBLE (0); a hidden panel
                // keeps its selection.
                if (view != null && view.getVisibility() == 0) {
                    SharePanelImHeadViewModel viewModel = sharePanelOperationLayout.imHeadViewModel;
                    if (viewModel != null) {
                        // Clears the selected contacts before reloading, so the reload starts with
                        // nothing selected.
                        viewModel.panelViewModel.getSelectedSet().clear();
                        viewModel.reloadContacts(true);
                    }
                    ExpandPanelHolder expandPanel = sharePanelOperationLayout.expandPanel;
                    if (expandPanel != null) {
                        PanelState panelState = expandPanel.getPanelState();
                        ((Set) panelState.selectedState.getValue()).clear();
                        panelState.getExtras().clear();
                        panelState.getRecent().clear();
                        expandPanel.setPanelExpanded(false);
                    }
                }
            }
        }
    }

    @Override
    public final void setContentVisible(boolean z) {
        View view = this.panel.contentView;
        // contentView is null until the emoji panel block has run, so calls made before then have
        // no effect.
        if (view == null) {
            return;
        }
        if (z) {
            // 0 is VISIBLE and 8 is GONE, so hidden content frees its space.
            ViewUtils.setVisibility(0, view);
        } else {
            ViewUtils.setVisibility(8, view);
        }
    }
}
