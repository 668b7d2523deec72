/*
 * State reducer for the PGC package page: invoke takes the current PgcPageState, copies its
 * TipsState into a new object and lays each non-null captured override over it. It returns a
 * PgcPageState copy that carries the merged tips state. The tip text and promotion description
 * must also be non-empty to count. The PGC tips info and transition-period info are replaced whole
 * rather than taken from a list, and euRegion is always kept from the current state.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.bytedance.android.livesdk.subscribe.model.RefundInfo;
import com.bytedance.android.pgcsdk.subscribe.model.PGCSubsTransitionPeriodInfo;
import com.bytedance.android.pgcsdk.subscribe.model.PGCTipsInfo;

import kotlin.jvm.functions.Function1;

public final class SubInfoUpdateLambda extends Lambda implements Function1 {
    public final SubInfo subInfo;
    public final Boolean isSubscribed;
    public final Boolean isReserved;
    public final String tipText;
    public final Boolean inOfferState;
    public final String promotionDesc;
    public final RefundInfo refundInfo;
    public final Integer renewalPeriod;
    public final Boolean freeTrial;
    public final String originalPrice;
    public final PGCTipsInfo tipsInfo;
    public final PGCSubsTransitionPeriodInfo transitionInfo;

    /**
     * Every argument is an optional override; null keeps the current value.
     */
    public SubInfoUpdateLambda(SubInfo subInfo, Boolean isSubscribed, Boolean isReserved, String tipText,
                                                      Boolean inOfferState, String promotionDesc, RefundInfo refundInfo, 
                                                      Integer renewalPeriod, Boolean freeTrial, String originalPrice, 
                                                      PGCTipsInfo tipsInfo, PGCSubsTransitionPeriodInfo transitionInfo) {
        super(1);
        this.subInfo = subInfo;
        this.isSubscribed = isSubscribed;
        this.isReserved = isReserved;
        this.tipText = tipText;
        this.inOfferState = inOfferState;
        this.promotionDesc = promotionDesc;
        this.refundInfo = refundInfo;
        this.renewalPeriod = renewalPeriod;
        this.freeTrial = freeTrial;
        this.originalPrice = originalPrice;
        this.tipsInfo = tipsInfo;
        this.transitionInfo = transitionInfo;
    }

    @Override
    public final Object invoke(Object state) {
        // The cast is unchecked, so the state passed in must be a PgcPageState.
        PgcPageState pageState = (PgcPageState) state;

        TipsState tipsState = pageState.tipsState;
        SubInfo currentSubInfo = tipsState.subInfo;
        boolean currentSubscribed = tipsState.isSubscribed;
        boolean currentReserved = tipsState.isReserved;
        String currentSubTitle = tipsState.subTitle;
        boolean currentInOfferState = tipsState.inOfferState;
        String currentPromotionDesc = tipsState.promotionDesc;
        int currentRenewalPeriod = tipsState.renewalPeriod;
        RefundInfo currentRefundInfo = tipsState.refundInfo;
        boolean currentFreeTrial = tipsState.freeTrial;
        String currentOriginalPrice = tipsState.originalPrice;
        boolean currentEuRegion = tipsState.euRegion;
        PGCTipsInfo currentPgcTipsInfo = tipsState.pgcTipsInfo;
        PGCSubsTransitionPeriodInfo currentTransitionInfo = tipsState.pgcSubsTransitionPeriodInfo;
        // Builds a new TipsState from all thirteen current fields, so the overrides below never
        // touch the incoming state's tips object.
        TipsState mutableTipsState = new TipsState(
                currentSubInfo,
                currentSubscribed,
                currentReserved,
                currentSubTitle,
                currentInOfferState,
                currentPromotionDesc,
                currentRenewalPeriod,
                currentRefundInfo,
                currentFreeTrial,
                currentOriginalPrice,
                currentEuRegion,
                currentPgcTipsInfo,
                currentTransitionInfo
        );

        if (this.subInfo != null) {
            mutableTipsState.subInfo = this.subInfo;
        }
        // Boxed overrides are unboxed into primitive fields only after their null checks.
        if (this.isSubscribed != null) {
            mutableTipsState.isSubscribed = this.isSubscribed;
        }
        if (this.isReserved != null) {
            mutableTipsState.isReserved = this.isReserved;
        }
        // An empty tipText counts as no override, so the current subtitle stays.
        if (this.tipText != null && !this.tipText.isEmpty()) {
            mutableTipsState.subTitle = this.tipText;
        }
        if (this.inOfferState != null) {
            mutableTipsState.inOfferState = this.inOfferState;
        }
        // promotionDesc is dereferenced without a null check, so callers must pass a non-null
        // string; an empty one keeps the current description.
        if (this.promotionDesc.length() > 0) {
            mutableTipsState.promotionDesc = this.promotionDesc;
        }
        if (this.refundInfo != null) {
            mutableTipsState.refundInfo = this.refundInfo;
        }
        // For example, a renewalPeriod override of 3 replaces the current period, while null keeps
        // it.
        if (this.renewalPeriod != null) {
            mutableTipsState.renewalPeriod = this.renewalPeriod;
        }
        if (this.freeTrial != null) {
            mutableTipsState.freeTrial = this.freeTrial;
        }
        if (this.originalPrice != null) {
            mutableTipsState.originalPrice = this.originalPrice;
        }
        // tipsInfo and transitionInfo replace the current objects whole when non-null; this lambda
        // has no way to clear either back to null.
        if (this.tipsInfo != null) {
            mutableTipsState.pgcTipsInfo = this.tipsInfo;
        }
        if (this.transitionInfo != null) {
            mutableTipsState.pgcSubsTransitionPeriodInfo = this.transitionInfo;
        }
        // The merged tips state goes in the fifth slot of PgcPageState.copy, and every other slot
        // gets null.
        return PgcPageState.copy(pageState, null, null, null, null, mutableTipsState, null, null, 479);
    }
}
