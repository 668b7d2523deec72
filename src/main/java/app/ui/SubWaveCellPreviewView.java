/*
 * Looks up one child view of the captured cell by calling findViewById on its itemView with a
 * fixed resource id; the lookup yields null when no view has that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;

import kotlin.jvm.functions.Function0;

public final class SubWaveCellPreviewView extends Lambda implements Function0 {
    public final SubWaveEmoteListEmoteCell this$0;

    @Override
    public final Object invoke() {
        return this.this$0.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.gmr);
    }

    public SubWaveCellPreviewView(SubWaveEmoteListEmoteCell subWaveEmoteListEmoteCell) {
        super(0);
        this.this$0 = subWaveEmoteListEmoteCell;
    }
}
