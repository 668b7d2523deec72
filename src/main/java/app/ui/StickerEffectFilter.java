/*
 * Refreshes the downloaded flag on every effect in every category and starts icon loading for
 * downloaded effects, changing them in place and returning the same list. When
 * StickerSettings.enabled is true, it returns the list untouched.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

public final class StickerEffectFilter implements ListTransformer<LiveEffect> {
    @Override
    public final List<EffectCategory2<LiveEffect>> filterPanelEffects(List<EffectCategory2<LiveEffect>> list) {
        ComposerTrace.setScene("Sticker");
        ComposerTrace.message = "";
        if (StickerSettings.enabled) {
            return list;
        }
        for (EffectCategory2<LiveEffect> effectCategory2 : list) {
            for (LiveEffect effect : effectCategory2.effects) {
                boolean isDownload = EffectDataFetcher.isDownloaded(effect);
                effect.setDownloaded(isDownload);
                if (isDownload) {
                    // An effect without an icon passes a null URL list to the request.
                    ImageLoader2.newRequest().withUrls(effect.getIcon() != null ? effect.getIcon().urlList : null).load();
                }
            }
        }
        return list;
    }
}
