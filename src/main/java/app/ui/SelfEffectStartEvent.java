package app.ui;

/** A self effect started, with its duration. */
public final class SelfEffectStartEvent extends GiftDiagnosisEvent {
    /**
     * Reported as 205 right away when it is above setting.selfEffectDur.
     */
    public final long durationMs;

    public SelfEffectStartEvent(long durationMs) {
        super(GiftDiagnosisEventType.SELF_EFFECT_START);
        this.durationMs = durationMs;
    }
}
