/*
 * On click, sends an OpenFaqPanel intent for the small image style view's current image item to
 * that view's model.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummarySmallImageStylePanelView;

public final class SmallImageStyleClickListener implements View.OnClickListener {
    public SmallImageStyleClickListener(AiSummarySmallImageStylePanelView smallImageStylePanelView) {
        this.view = smallImageStylePanelView;
    }

    public final AiSummarySmallImageStylePanelView view;

    @Override
    public final void onClick(View v) {
        AiSummarySmallImageStylePanelView aiSummarySmallImageStylePanelView = view;
        AiSummaryImageCellItem aiSummaryImageCellItem = aiSummarySmallImageStylePanelView.imageItem;
        // The item is read at click time. Before the view has an image item, a click does nothing.
        if (aiSummaryImageCellItem != null) {
            OpenFaqPanel openFaqPanel = new OpenFaqPanel(aiSummaryImageCellItem);
            aiSummarySmallImageStylePanelView.viewModel.sendIntent(openFaqPanel);
        }
    }
}
