/*
 * Diagnosis event carrying a number of self big-gift responses; SelfEffectDiagnosis adds it to its
 * response total.
 */
package app.ui;

/** Self big-gift responses received. */
public final class SelfBigGiftResponseEvent extends GiftDiagnosisEvent {
    public final int count;

    public SelfBigGiftResponseEvent(int count) {
        super(GiftDiagnosisEventType.SELF_BIG_GIFT_RESPONSE);
        this.count = count;
    }
}
