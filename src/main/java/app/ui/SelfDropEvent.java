package app.ui;

/** Self gifts dropped from the tray. */
public final class SelfDropEvent extends GiftDiagnosisEvent {
    /**
     * Summed; drops count as handled in the 101 and 103 checks.
     */
    public final int count;

    public SelfDropEvent(int count) {
        super(GiftDiagnosisEventType.SELF_DROP);
        this.count = count;
    }
}
