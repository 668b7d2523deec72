/*
 * State reducer for the multi-month package page: invoke takes the current SubPageState and
 * returns a copy in which the values captured by the constructor are merged over the current tips
 * state. For each captured field, null means keep the current value, and for the strings and the
 * tips list, empty means the same. A fresh MultiMonthPackageState is built first, so the incoming
 * state's tips object is never written. euRegion has no override and is always carried over.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.bytedance.android.livesdk.chatroom.api.UpdateTips;
import com.bytedance.android.livesdk.subscribe.model.RefundInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SubInfoTipsUpdateLambda extends Lambda implements Function1 {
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
    public final List<UpdateTips> tipsList;

    /**
     * Every argument is an optional override; tipsList contributes only its first element.
     */
    public SubInfoTipsUpdateLambda(SubInfo subInfo, Boolean isSubscribed, Boolean isReserved, String tipText,
                                                      Boolean inOfferState, String promotionDesc, RefundInfo refundInfo, 
                                                      Integer renewalPeriod, Boolean freeTrial, String originalPrice, 
                                                      List<UpdateTips> tipsList) {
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
        this.tipsList = tipsList;
    }

    @Override
    public final Object invoke(Object state) {
        // The cast is unchecked, so the argument must be a SubPageState.
        SubPageState pageState = (SubPageState) state;
        
        // Grabbing the necessary data from the current state
        MultiMonthPackageState tipsState = pageState.tipsState;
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
        com.bytedance.android.livesdk.chatroom.api.UpdateTips currentTipsInfo = tipsState.tipsInfo;

        // Constructing a MultiMonthPackageState object
        MultiMonthPackageState mutableTipsState = new MultiMonthPackageState(currentSubInfo, currentSubscribed, currentReserved,
                currentSubTitle, currentInOfferState, currentPromotionDesc, currentRenewalPeriod, currentRefundInfo,
                currentFreeTrial, currentOriginalPrice, currentEuRegion, currentTipsInfo);

        // Updating the MultiMonthPackageState object with provided values
        if (this.subInfo != null) {
            mutableTipsState.subInfo = this.subInfo;
        }

        // Each boxed override is unboxed into the primitive field only after its null check, so a
        // null override never reaches the primitive.
        if (this.isSubscribed != null) {
            mutableTipsState.isSubscribed = this.isSubscribed;
        }

        if (this.isReserved != null) {
            mutableTipsState.isReserved = this.isReserved;
        }

        // Both null and empty tipText keep the current subtitle.
        if (this.tipText != null) {
            if (!this.tipText.isEmpty()) {
                mutableTipsState.subTitle = this.tipText;
            }
        }

        if (this.inOfferState != null) {
            mutableTipsState.inOfferState = this.inOfferState;
        }

        // promotionDesc is read without a null check, so it must be non-null here; an empty string
        // keeps the current description.
        if ((this.promotionDesc).length() > 0) {
            mutableTipsState.promotionDesc = this.promotionDesc;
        }

        if (this.refundInfo != null) {
            mutableTipsState.refundInfo = this.refundInfo;
        }

        if (this.renewalPeriod != null) {
            mutableTipsState.renewalPeriod = this.renewalPeriod;
        }

        if (this.freeTrial != null) {
            mutableTipsState.freeTrial = this.freeTrial;
        }

        if (this.originalPrice != null) {
            mutableTipsState.originalPrice = this.originalPrice;
        }

        // Only the first UpdateTips in the list is stored, read through ListProtector. A null or
        // empty list keeps the current tipsInfo, and with a list of three tips only the first
        // replaces it.
        if (this.tipsList != null) {
            if ((this.tipsList).isEmpty() == false) {
                mutableTipsState.tipsInfo = (com.bytedance.android.livesdk.chatroom.api.UpdateTips) ListProtector.get(this.tipsList, 0);
            }
        }

        // Only the merged tips state is passed to SubPageState.copy, in its fifth slot; every
        // other slot gets null.
        return SubPageState.copy(pageState, null, null, null, null, mutableTipsState, null, null, 479);
    }
}
