/*
 * Template list callback for SubPinPriceHelper.applyPrice. When templates arrive it writes the
 * default template's prices into the pin card. Each onTemplates or onError call runs the
 * completion function exactly once, while start, message, range and product events are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SubPinCard;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.OfferInfo;
import webcast.api.sub.TemplateInfo;
import webcast.api.sub.TemplateListData;

public final class SubPinPriceCallback implements TemplateListCallback2 {
    public final Function0<Unit> callback;
    public final SubPinCard card;
    public final SubPinPriceHelper helper;

    public SubPinPriceCallback(SubPinPriceHelper helper, SubPinCard card, Function0<Unit> function0) {
        this.helper = helper;
        this.card = card;
        this.callback = function0;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onError(int i, String str) {
        // An error leaves the card's prices unset but still runs the completion function.
        this.callback.invoke();
    }

    @Override
    public final void onRange(int i, int i2, int i3, String str, ResultCallback5 resultCallback) {
    }

    @Override
    public final void onProducts(Map<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> map, ResultCallback5 resultCallback) {
    }

    @Override
    public final void onTemplates(long j, TemplateListData data) {
        String discountMoneyDisplay;
        // getClass here and below only forces a null check on helper.
        this.helper.getClass();
        TemplateInfo findDefaultTemplate = SubPinPriceHelper.findDefaultTemplate(data);
        if (findDefaultTemplate != null) {
            SubPinPriceHelper priceHelper = this.helper;
            SubPinCard pinCard = this.card;
            Function0<Unit> function0 = this.callback;
            String str = findDefaultTemplate.moneyDisplay;
            OfferInfo offerInfo = findDefaultTemplate.offerInfo;
            // Example: no offerInfo, or an offerInfo without discountMoneyDisplay, writes an empty
            // discount_price; original_price is moneyDisplay as given.
            if (offerInfo == null || (discountMoneyDisplay = offerInfo.discountMoneyDisplay) == null) {
                discountMoneyDisplay = "";
            }
            priceHelper.getClass();
            SubPinPriceHelper.setPriceIntoCard(pinCard, str, discountMoneyDisplay);
            function0.invoke();
            return;
        }
        // With no default template the prices stay unset, but the completion function still runs.
        this.callback.invoke();
    }
}
