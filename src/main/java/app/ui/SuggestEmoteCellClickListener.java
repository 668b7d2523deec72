/*
 * Click handler that removes a suggest emote from the list. It hands the bound item and the page
 * view model to a remove action run against the view model's current state. A cell with no bound
 * item ignores the click.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteListEmoteCell;

public final class SuggestEmoteCellClickListener implements View.OnClickListener {
    public final SuggestEmoteListEmoteCell cell;

    public SuggestEmoteCellClickListener(SuggestEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        SuggestEmoteListEmoteCellData data = this.cell.item;
        if (data != null) {
            SuggestEmotePageViewModel viewModel = this.cell.getPageViewModel();
            viewModel.withState(new SuggestEmoteRemoveAction(viewModel, data));
        }
    }
}
