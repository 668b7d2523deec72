/*
 * A one-argument function that writes Shopify checkout tracking parameters into an EventBuilder12:
 * the shop domain, the tracking id, the creative, log, checkout and order ids, and the checkout
 * URL, all captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.commercialize.adshopifycheckout.ShopifyCheckoutEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopifyCheckoutParamsBuilder extends LambdaBase implements Function1 {
    public final ShopifyCheckoutEntity entity;
    /**
     * Must be non-null, because invoke reads its trackingId without a check.
     */
    public final AdWebTracker tracker;
    public final String creativeId;
    public final String logId;
    public final String checkoutId;
    public final String checkoutUrl;
    public final String orderId;

    public ShopifyCheckoutParamsBuilder(ShopifyCheckoutEntity entity, AdWebTracker tracker,
                                        String creativeId, String logId, String checkoutId,
                                        String checkoutUrl, String orderId) {
        super(1);
        this.entity = entity;
        this.tracker = tracker;
        this.creativeId = creativeId;
        this.logId = logId;
        this.checkoutId = checkoutId;
        this.checkoutUrl = checkoutUrl;
        this.orderId = orderId;
    }

    @Override
    public final Object invoke(Object builder) {
        // Unchecked cast; any other argument type throws ClassCastException.
        EventBuilder12 eventBuilder = (EventBuilder12) builder;
        // A null entity gives a null domain, which is still passed to withParam rather than
        // skipped.
        String shopifyDomain = this.entity != null ? this.entity.getShopifyDomain() : null;
        eventBuilder.withParam(AdLogExtras.SHOPIFY_DOMAIN, shopifyDomain);
        // The tracking id is read when invoke runs, so changes to the tracker after construction
        // are picked up.
        eventBuilder.withParam(AdLogExtras.TRACKING_ID, this.tracker.trackingId);
        eventBuilder.withParam(AdLogExtras.CREATIVE_ID, this.creativeId);
        eventBuilder.withParam(AdLogExtras.LOG_ID, this.logId);
        eventBuilder.withParam(AdLogExtras.CHECKOUT_ID, this.checkoutId);
        eventBuilder.withParam(AdLogExtras.CHECKOUT_URL, this.checkoutUrl);
        eventBuilder.withParam(AdLogExtras.ORDER_ID, this.orderId);
        return Unit.INSTANCE;
    }
}
