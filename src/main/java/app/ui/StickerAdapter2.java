/*
 * Creates sticker-track holders, each a label view on the adapter's panel context, and can give
 * each one a TTS wave painter from a provider. Moves on these tracks trigger nothing.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.jvm.functions.Function0;

public final class StickerAdapter2 extends BaseTrackAdapter {
    public final HostActivity context;
    /**
     * Invoked once per created holder; a null provider or a null result leaves the holder without
     * a wave painter.
     */
    public Function0<? extends SegmentRenderer> ttsWaveProvider;

    public StickerAdapter2(HostActivity context, TrackContext trackPanel, TrackParams2 trackParams2, NoopPauser pauser, TrackCallbacks listener) {
        super(trackPanel, trackParams2, pauser, listener);
        this.context = context;
    }

    @Override // X.BaseTrackAdapter
    public final TrackItem createHolder(int viewType, TrackContext trackPanel) {
        // Uses the inherited panel context rather than the trackPanel argument, and ignores
        // viewType.
        StickerHolder holder = new StickerHolder(this.context, this.trackPanel);
        Function0<? extends SegmentRenderer> function = this.ttsWaveProvider;
        if (function != null) {
            SegmentRenderer renderer = function.invoke();
            if (renderer != null) {
                holder.labelView.setTtsWavePainter(renderer);
            }
        }
        return holder;
    }

    @Override // X.BaseTrackAdapter
    public final void onMove(int fromIndex, int toIndex, NLETrackSlot target, long offsetTime, long currentTime, long duration, boolean isLayerChanged) {
    }
}
