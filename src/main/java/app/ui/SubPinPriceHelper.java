/*
 * Fills the original and discount prices into a SubPinCard's extraInfo. applyPrice first tries the
 * default template in the cached product data for the room owner's account. On a cache miss it
 * starts a template load, and SubPinPriceCallback then calls findDefaultTemplate and
 * setPriceIntoCard. The completion function runs after prices are written, or at once when the
 * card is not eligible.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SubPinCard;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlyVideoPinCardPriceDisableSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.OfferInfo;
import webcast.api.sub.TemplateInfo;
import webcast.api.sub.TemplateListData;

public final class SubPinPriceHelper {
    // Returns the default package template of type 2, or null if there is none.
    public static TemplateInfo findDefaultTemplate(TemplateListData templateListData) {
        TemplateInfo templateInfo;
        Object obj;
        // templateList must be non-null; an empty list returns null.
        Iterator<TemplateInfo> it = templateListData.templateList.iterator();
        while (true) {
            templateInfo = null;
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            TemplateInfo templateInfo2 = (TemplateInfo) obj;
            // Both conditions are required: a default template of type 1, or a type 2 template
            // that is not the default package, is skipped.
            if (templateInfo2.isDefaultPackage && templateInfo2.tplType == 2) {
                break;
            }
        }
        TemplateInfo templateInfo3 = (TemplateInfo) obj;
        // With no match, the list is scanned again with the same test, and the method returns
        // null.
        if (templateInfo3 == null) {
            List<TemplateInfo> list = templateListData.templateList;
            Iterator it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next = it2.next();
                TemplateInfo templateInfo4 = (TemplateInfo) next;
                if (templateInfo4.isDefaultPackage && templateInfo4.tplType == 2) {
                    templateInfo = templateInfo4;
                    break;
                }
            }
            return templateInfo;
        }
        return templateInfo3;
    }

    public static void setPriceIntoCard(SubPinCard subPinCard, String str, String str2) {
        // put overwrites any earlier prices under these keys, so a later call wins; the log line
        // records both values separated by a space.
        subPinCard.extraInfo.put("original_price", str);
        subPinCard.extraInfo.put("discount_price", str2);
        Logger26.info("SubPinPerkCardPriceLogicHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setPriceIntoExtraInfo ").append(str).append(' ').append(str2)));
    }

    // Puts the price into the pin card, from the cached template list or after fetching it.
    public final void applyPrice(Context context, Room room, SubPinCard subPinCard, Function0<Unit> function0) {
        int i = 0;
        // Only cards with templateId 200 are priced, and only while the disable setting is off;
        // otherwise the completion function runs at once and extraInfo is untouched.
        if (subPinCard.templateId != 200 || LiveSubOnlyVideoPinCardPriceDisableSetting.INSTANCE.getValue()) {
            function0.invoke();
            return;
        }
        // pay_status is written before any price lookup, even if no price is found later.
        Map<String, Object> map = subPinCard.extraInfo;
        if (room != null) {
            User owner = room.getOwner();
            SubscribeInfo subscribeInfo = owner == null ? null : owner.getSubscribeInfo();
            if (subscribeInfo != null) {
                // Without a room, owner or subscribe info, pay_status stays 0.
                i = subscribeInfo.status;
            }
        }
        map.put("pay_status", Integer.valueOf(i));
        String secUid = "";
        User owner1;
        String ownerSecUid;
        // A missing room, owner or sec uid falls back to an empty string before the cache key is
        // built.
        if (room == null || (owner1 = room.getOwner()) == null || (ownerSecUid = owner1.getSecUid()) == null) {
            ownerSecUid = "";
        }
        String accountKey = SubscriptionCache.buildAccountKey(0, ownerSecUid);
        // A miss here, or a cached entry without template data, leads to the template load below.
        ProductCacheData productCacheData = (ProductCacheData) ((LinkedHashMap) SubscriptionCache.entryCache).get(accountKey);
        Pair<ExtraBaseResponse<TemplateListData>, TemplateListData> pair = productCacheData == null ? null : productCacheData.templateCache;
        TemplateListData second = pair == null ? null : pair.getSecond();
        TemplateInfo findDefaultTemplate = second != null ? findDefaultTemplate(second) : null;
        // On a cache hit the prices are written and the completion function runs synchronously,
        // and no load is started.
        if (findDefaultTemplate != null) {
            String moneyDisplay = findDefaultTemplate.moneyDisplay;
            OfferInfo offerInfo = findDefaultTemplate.offerInfo;
            String discountMoneyDisplay;
            setPriceIntoCard(subPinCard, moneyDisplay, offerInfo == null || (discountMoneyDisplay = offerInfo.discountMoneyDisplay) == null ? "" : discountMoneyDisplay);
            function0.invoke();
            return;
        }
        // secUid is re-read from the room by the same rules as ownerSecUid above.
        if (room != null) {
            User owner2 = room.getOwner();
            secUid = owner2 == null || (secUid = owner2.getSecUid()) == null ? "" : secUid;
        }
        SubscriptionType subscriptionType = SubscriptionType.ANY;
        // The callback keeps this helper, the card and the completion function so prices can be
        // written when templates arrive.
        SubPinPriceCallback subPinPriceCallback = new SubPinPriceCallback(this, subPinCard, function0);
        SessionInfo3 sessionInfo = new SessionInfo3(secUid, true, 0, "prefetch_sub_for_sov_pin", 0L, 0L, false, subscriptionType, null, context, subPinPriceCallback, null, false, 63792);
        LiveSubscribeController liveSubscribeController = new LiveSubscribeController();
        liveSubscribeController.getSession();
        TemplateLoader3 templateLoader = liveSubscribeController.loader;
        // A load is started only if the new controller exposes a loader; results then come back
        // through subPinPriceCallback.
        if (templateLoader == null) {
            return;
        }
        templateLoader.load(sessionInfo);
    }
}
