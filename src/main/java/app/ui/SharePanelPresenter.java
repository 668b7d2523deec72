/*
 * Contact list presenter that forwards to a SharePanelWidget assigned later to panelWidget. Until
 * that field is set, each method does nothing or returns null, as its base does. setLoading
 * switches the emoji container and the panel view. clearSelection resets the view model selection,
 * then the expand panel, then the contact adapter.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelWidget;
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SharePanelPresenter extends EmptySharePanelPresenter {
    public SharePanelWidget panelWidget;
    public final SharePanelView view;

    public SharePanelPresenter(ShareLayoutContext shareLayoutContext, BinderArgs binderArgs) {
        // binderArgs is stored as the SharePanelView.
        this.view = binderArgs;
    }

    @Override
    public final View getView() {
        SharePanelWidget widget = this.panelWidget;
        View panelView = null;
        if (widget != null) {
            panelView = widget.panelView;
        }
        // Returns the panel view only when one is present; a missing widget or view yields null.
        if (panelView instanceof View) {
            return panelView;
        }
        return null;
    }

    @Override
    public final void setLoading(boolean z) {
        SharePanelWidget widget = this.panelWidget;
        if (widget != null) {
            // Loading hides only the emoji container (GONE) and leaves the panel view as it is;
            // finishing shows both.
            if (z) {
                ViewUtils.updateVisibility(8, widget.layoutContext.emojiContainer);
                return;
            }
            View view = widget.panelView;
            ViewUtils.setVisibility(0, view);
            ViewUtils.updateVisibility(0, widget.layoutContext.emojiContainer);
        }
    }

    @Override
    public final void updateItems() {
        SharePanelWidget widget = this.panelWidget;
        if (widget != null) {
            widget.updateItems();
        }
    }

    @Override
    public final List<IMContact> getSelectedContacts() {
        SharePanelWidget widget = this.panelWidget;
        if (widget == null) {
            return null;
        }
        SharePanelViewModel viewModel = widget.viewModel;
        // Returns a new list copied from the selected set, so changes to the list do not touch the
        // selection; the order follows the set's iteration order.
        return new ArrayList<>(viewModel.getSelectedSet());
    }

    @Override
    public final void clearSelection() {
        SharePanelWidget widget = this.panelWidget;
        if (widget != null) {
            SharePanelViewModel viewModel = widget.viewModel;
            viewModel.getSelectedSet().clear();
            ExpandPanelHolder expandPanel = widget.expandPanel;
            if (expandPanel != null) {
                PanelState panelState = expandPanel.getPanelState();
                ((Set) panelState.selectedState.getValue()).clear();
                panelState.getExtras().clear();
                panelState.getRecent().clear();
                expandPanel.setPanelExpanded(false);
            }
            ShareContactAdapter adapter = widget.contactAdapter;
            // The adapter is refreshed last, after selection and expand state are cleared, so the
            // refresh sees the cleared state.
            adapter.refresh();
        }
    }

    @Override
    public final void reload() {
        SharePanelWidget widget = this.panelWidget;
        if (widget != null) {
            widget.reload();
        }
    }
}
