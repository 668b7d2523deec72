package app.ui;

/** Self gift responses received for the tray. */
public final class SelfResponseEvent extends GiftDiagnosisEvent {
    /**
     * Summed into the self response count, the denominator of rate 101.
     */
    public final int count;

    public SelfResponseEvent(int count) {
        super(GiftDiagnosisEventType.SELF_RESPONSE);
        this.count = count;
    }
}
