package app.ui;

/**
 * Answers record-gating questions by reading the host's record control API and short video
 * context.
 */
public final class StickerRecordGate implements StickerRecordGateApi {
    public final EffectRemover host;

    @Override
    public final boolean isFrontCamera() {
        // Unboxing the live value throws if it holds null.
        return (Boolean) this.host.getRecordControlApi().isFrontCamera().getValue();
    }

    @Override
    public final boolean isRecordingBlocked() {
        // Returns false only when the context's item list is empty.
        return !ListUtils12.isListEmpty(this.host.getShortVideoContext().getItemList());
    }

    @Override
    public final void stopStickerRecord() {
        // The stop request is sent as a draft-path string passed to the record control API.
        this.host.getRecordControlApi().setDraftPath("sticker stop record");
    }

    public StickerRecordGate(EffectRemover effectRemover) {
        this.host = effectRemover;
    }
}
