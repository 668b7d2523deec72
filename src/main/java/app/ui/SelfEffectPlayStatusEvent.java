package app.ui;

/** A self gift effect reported its play status. */
public final class SelfEffectPlayStatusEvent extends GiftDiagnosisEvent {
    /**
     * Each instance adds one self play; no status value is stored.
     */
    public SelfEffectPlayStatusEvent() {
        super(GiftDiagnosisEventType.SELF_EFFECT_PLAY_STATUS);
    }
}
