/*
 * Deferred action that passes a product map, keyed by string, and its extra callback data to the
 * owner's listener.onProducts, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionProductMapCallback extends LambdaBase implements Function0 {
    public final ExtraCallbackData callback;
    public final HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> products;
    public final FetchParams2 owner;

    public SubscriptionProductMapCallback(FetchParams2 owner,
            HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> products, ExtraCallbackData callback) {
        this.owner = owner;
        this.products = products;
        this.callback = callback;
        super(0);
    }

    @Override
    public final Object invoke() {
        // owner.listener is used without a null check, so the owner must carry a listener by the
        // time this runs.
        this.owner.listener.onProducts(this.products, this.callback);
        return Unit.INSTANCE;
    }
}
