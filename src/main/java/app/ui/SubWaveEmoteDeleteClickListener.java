/*
 * Click handler that deletes the emote bound to a sub wave cell. It records a delete click, then
 * asks the page view model to run a delete action, carrying the item and the view model, against
 * its current state.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;

public final class SubWaveEmoteDeleteClickListener implements View.OnClickListener {
    public final SubWaveEmoteListEmoteCell cell;

    public SubWaveEmoteDeleteClickListener(SubWaveEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        SubWaveEmoteCellData data = this.cell.emoteItem;
        // A cell with no bound item neither tracks nor deletes.
        if (data != null) {
            this.cell.getEmotePageViewModel().trackRewardClick("delete");
            SubWaveEmotePageViewModel viewModel = this.cell.getEmotePageViewModel();
            viewModel.withState(new EmoteDeleteAction(data, viewModel));
        }
    }
}
