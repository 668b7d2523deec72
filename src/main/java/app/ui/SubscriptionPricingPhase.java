/*
 * Pricing phase of a subscription offer, adding billing period, recurrence mode and billing cycle
 * count to price, micros and currency.
 */
package app.ui;

import com.bytedance.globalpayment.iap.model.AbsIapPricingPhase;

public final class SubscriptionPricingPhase extends AbsIapPricingPhase {
    public final int billingCycleCount;
    public final String billingPeriod;
    public final int recurrenceMode;

    public SubscriptionPricingPhase(String str, long j, String str2, String str3, int i, int i2) {
        super(str, j, str2);
        this.billingPeriod = str3;
        this.recurrenceMode = i;
        this.billingCycleCount = i2;
    }
}
