/*
 * Receives a fetched bitmap and, inside a named trace section, passes it with the target cell to
 * SuggestEmoteBitmapReplaceAction against the view model's current state.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;

public final class SuggestEmoteBitmapConsumer<T> implements _0FfG {
    public final SuggestEmoteListEmoteCellData emote;
    public final SuggestEmotePageViewModel viewModel;

    public SuggestEmoteBitmapConsumer(SuggestEmotePageViewModel viewModel, SuggestEmoteListEmoteCellData emote) {
        this.viewModel = viewModel;
        this.emote = emote;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("SuggestEmotePageViewModel@d5d7.fetchEmoteImageBitmap$1$1");
        Bitmap bitmap = (Bitmap) obj;
        SuggestEmotePageViewModel viewModel = this.viewModel;
        viewModel.withState(new SuggestEmoteBitmapReplaceAction(this.emote, bitmap, viewModel));
        // The end label matches the begin label so the section closes as a pair.
        TraceSection.end("SuggestEmotePageViewModel@d5d7.fetchEmoteImageBitmap$1$1");
    }
}
