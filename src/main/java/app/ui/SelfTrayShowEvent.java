package app.ui;

/** Self gifts shown in the tray, with the show duration. */
public final class SelfTrayShowEvent extends GiftDiagnosisEvent {
    /**
     * Added to the tray's self shows; durationMs is checked against selfTrayShowDur.
     */
    public final int count;
    public final long durationMs;

    public SelfTrayShowEvent(int count, long durationMs) {
        super(GiftDiagnosisEventType.SELF_SHOW_SUCCESS);
        this.count = count;
        this.durationMs = durationMs;
    }
}
