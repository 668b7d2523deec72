/*
 * Swaps a cell for a copy that carries the loaded bitmap, then stores the old and new cells as a
 * pair through SuggestEmotePairSetAction. Unlike the SubWave version, it edits the state's own
 * list in place instead of a copy.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmoteBitmapReplaceAction extends LambdaBase implements Function1 {
    public final Bitmap bitmap;
    public final SuggestEmoteListEmoteCellData emote;
    public final SuggestEmotePageViewModel viewModel;

    public SuggestEmoteBitmapReplaceAction(SuggestEmoteListEmoteCellData emote, Bitmap bitmap, SuggestEmotePageViewModel viewModel) {
        super(1);
        this.emote = emote;
        this.bitmap = bitmap;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SuggestEmotePageState state = (SuggestEmotePageState) obj;

        // Acts only while the cell is still listed, so indexOf never returns -1 below.
        if (state.emotesPageList.contains(this.emote)) {
            SuggestEmoteListEmoteCellData emoteListEmoteCellData = this.emote;
            SuggestEmoteListEmoteCellData newCellData = SuggestEmoteListEmoteCellData.copy$default(emoteListEmoteCellData, emoteListEmoteCellData.emote, this.bitmap);
            // The position is found first, then removed and refilled at the same index, keeping
            // the row order.
            int indexOf = state.emotesPageList.indexOf(this.emote);
            ListProtector.remove(state.emotesPageList, indexOf);
            ListProtector.add(state.emotesPageList, indexOf, newCellData);
            this.viewModel.setState(new SuggestEmotePairSetAction(this.emote, newCellData));
        }

        return Unit.INSTANCE;
    }
}
