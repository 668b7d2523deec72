/*
 * Touch adapter that, on a pointer event, reads the sticker component's current effect. If that
 * effect is an AIGC effect, it records the tap-screen trigger type in the creative model's AIGC
 * metadata. The action code is not inspected, so every pointer action sets the trigger type, and
 * setting it again keeps the same value.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.vesdk.VETouchPointer;

public final class StickerTouchListener3 extends TouchEventAdapter {
    public final AigcStickerRecordComponent stickerHost;

    public StickerTouchListener3(AigcStickerRecordComponent aigcStickerRecordComponent) {
        this.stickerHost = aigcStickerRecordComponent;
    }

    @Override
    public final void onPointer(VETouchPointer pointer, int action) {
        Effect effect = EffectApplier2.getCurrentEffect(this.stickerHost.getStickerApiComponent());
        if (effect != null && BlockedEffectChecker.isAigcEffect(effect)) {
            this.stickerHost.getShortVideoContext().creativeModel.aigcMetadataModel.generationTriggerType = GenerationTrigger.TAP_SCREEN.getType();
        }
    }
}
