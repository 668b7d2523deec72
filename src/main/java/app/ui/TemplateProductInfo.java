/*
 * Merchant log parameters for a one-time purchase of a template product. Price, currency, in-app
 * product id and template id come from a TemplateInfo that is assigned after construction; until
 * it is set, the string getters return empty strings and the price is null. Each instance creates
 * its own session parameter store. A static helper reads the follow status of the current room's
 * owner.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.lang.ref.WeakReference;

import webcast.api.sub.TemplateInfo;

public final class TemplateProductInfo extends MerchantLogParams {
    public final int flags;
    /**
     * Left null by the constructor and not final, so it must be assigned before the getters can
     * return template values.
     */
    public TemplateInfo templateInfo;
    public final long userId;
    public final SessionParamStore attributes;

    public TemplateProductInfo(long userId, int flags, WeakReference activityRef, long roomId, long toUserId, long pageFrom, String position) {
        super(activityRef, roomId, toUserId, pageFrom, position);
        this.userId = userId;
        this.flags = flags;
        this.attributes = new SessionParamStore();
    }

    @Override
    public final Long getPriceAmountMicros() {
        TemplateInfo templateInfo = this.templateInfo;
        if (templateInfo != null) {
            return templateInfo.usdPriceAmountMicros;
        }
        return null;
    }

    @Override
    public final SessionParamStore getSessionParams() {
        return this.attributes;
    }

    /**
     * Both markOffer and release do nothing for this class.
     */
    @Override
    public final void markOffer() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final String getCurrencyCode() {
        String currency;
        TemplateInfo templateInfo = this.templateInfo;
        return (templateInfo == null || (currency = templateInfo.currency) == null) ? "" : currency;
    }

    @Override
    public final String getIapId() {
        String iapId;
        TemplateInfo templateInfo = this.templateInfo;
        return (templateInfo == null || (iapId = templateInfo.iapId) == null) ? "" : iapId;
    }

    @Override
    public final String getTemplateId() {
        String id;
        TemplateInfo templateInfo = this.templateInfo;
        return (templateInfo == null || (id = templateInfo.id) == null) ? "" : id;
    }

    @Override // MerchantLogParams
    public final PaymentType getPaymentType() {
        return PaymentType.ONETIME;
    }

    /**
     * sku is inherited from MerchantLogParams and is not derived from templateInfo.
     */
    public final String getSku() {
        return this.sku;
    }

    public static final int getOwnerFollowStatus() {
        // Returns -1 when there is no current room, owner or follow info; otherwise the owner's
        // follow status is cast to int.
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room == null) {
            return -1;
        }
        User owner = room.getOwner();
        if (owner != null) {
            FollowInfo followInfo = owner.getFollowInfo();
            if (followInfo != null) {
                return (int) followInfo.getFollowStatus();
            }
        }
        return -1;
    }
}
