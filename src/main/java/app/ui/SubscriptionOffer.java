/*
 * Describes one subscription offer: its IDs, label, tags and ordered pricing phases, whose last
 * phase supplies the offer's price amount.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class SubscriptionOffer {
    public final String basePlanId;
    public final List<SubscriptionPricingPhase> pricingPhases;
    public String offerToken = "";
    public final String offerId;
    public final String offerLabel;
    public final List<String> offerTags;

    /**
     * Returns 0 when there are no phases, else the last phase's micros, boxed as a Long.
     */
    public final Long getPriceAmountMicros() {
        if (this.pricingPhases.size() <= 0) {
            return 0L;
        }
        List<SubscriptionPricingPhase> list = this.pricingPhases;
        return ListProtector.get(list, list.size() - 1).mPriceAmountMicros;
    }

    /**
     * The first argument is not stored; offerToken keeps its empty default unless assigned later,
     * and a null label becomes empty.
     */
    public SubscriptionOffer(String str, String str2, String str3, String str4, List<SubscriptionPricingPhase> list, List<String> list2) {
        this.offerId = str2;
        this.basePlanId = str3;
        this.offerLabel = str4 == null ? "" : str4;
        this.pricingPhases = list;
        this.offerTags = list2;
    }
}
