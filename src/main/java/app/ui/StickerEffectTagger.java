/*
 * Attaches the stored panel name to every effect in a category and marks each effect downloaded
 * when it is either downloaded or local.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class StickerEffectTagger {
    public final String panelName;

    public StickerEffectTagger(String str) {
        this.panelName = str;
    }

    public final void tagEffects(EffectCategory2<LiveEffect> effectCategory2) {
        ComposerTrace.setScene("Sticker");
        ComposerTrace.message = "";
        for (LiveEffect liveEffect : effectCategory2.effects) {
            ComposerConfigUtils.attachPanel(liveEffect, this.panelName);
            boolean z = true;
            // Only an effect that is neither downloaded nor local ends up false.
            if (!EffectDataFetcher.isDownloaded(liveEffect) && !ComposerConfigUtils.isLocal(liveEffect)) {
                z = false;
            }
            liveEffect.setDownloaded(z);
        }
    }
}
