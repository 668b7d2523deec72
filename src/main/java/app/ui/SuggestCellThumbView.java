/*
 * Looks up one child view of the captured suggestion cell by calling findViewById on its itemView
 * with a fixed resource id; the lookup yields null when no view has that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteListEmoteCell;

import kotlin.jvm.functions.Function0;

public final class SuggestCellThumbView extends Lambda implements Function0 {
    public final SuggestEmoteListEmoteCell this$0;

    @Override
    public final Object invoke() {
        return this.this$0.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.gms);
    }

    public SuggestCellThumbView(SuggestEmoteListEmoteCell suggestEmoteListEmoteCell) {
        super(0);
        this.this$0 = suggestEmoteListEmoteCell;
    }
}
