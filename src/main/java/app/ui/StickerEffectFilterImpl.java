/*
 * Effect filter that hands the allow check to EffectChecker and keeps no state of its own.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class StickerEffectFilterImpl implements StickerEffectFilter4 {
    public final StickerController2 stickerController;

    public StickerEffectFilterImpl(StickerController2 stickerController2) {
        this.stickerController = stickerController2;
    }

    /**
     * Nothing to reset, since the filter holds no per-use state.
     */
    @Override // app.ui.StickerEffectFilter4
    public final void reset() {
    }

    @Override // app.ui.StickerEffectFilter4
    public final boolean isEffectAllowed(Effect effect) {
        return EffectChecker.isAllowed(effect);
    }
}
