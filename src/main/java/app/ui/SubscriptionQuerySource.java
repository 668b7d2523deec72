/*
 * Implements a single-value source whose behaviour is chosen by a variant number. Variants 0 to 6
 * treat source as a ValueBox and emit its element. Variants 7 and 8 treat source as a
 * StringBuilder and push a batch of push-setting changes, and they do not call the emitter.
 * Because source is cast differently for each variant, its runtime type must match the variant
 * passed to the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionQueryResponse;

public class SubscriptionQuerySource implements ResponseSource {
    public final int variant;
    public Object source;

    /**
     * Variants 0 to 6 have the same body. Each reads element when subscribe runs, not when the
     * source is built, and passes it on as it is.
     */
    public static final void subscribeElement0(SubscriptionQuerySource querySource, ResolveEmitter resolveEmitter) {
        resolveEmitter.onSuccess(((ValueBox) querySource.source).element);
    }

    public static final void subscribeElement1(SubscriptionQuerySource querySource, ResolveEmitter resolveEmitter) {
        resolveEmitter.onSuccess(((ValueBox) querySource.source).element);
    }

    public static final void subscribeElement2(SubscriptionQuerySource querySource, ResolveEmitter resolveEmitter) {
        resolveEmitter.onSuccess(((ValueBox) querySource.source).element);
    }

    public static final void subscribeElement3(SubscriptionQuerySource querySource, ResolveEmitter resolveEmitter) {
        resolveEmitter.onSuccess(((ValueBox) querySource.source).element);
    }

    public static final void subscribeElement4(SubscriptionQuerySource querySource, ResolveEmitter resolveEmitter) {
        resolveEmitter.onSuccess(((ValueBox) querySource.source).element);
    }

    public static final void subscribeElement5(SubscriptionQuerySource querySource, ResolveEmitter resolveEmitter) {
        resolveEmitter.onSuccess(((ValueBox) querySource.source).element);
    }

    public static final void subscribeElement6(SubscriptionQuerySource querySource, ResolveEmitter resolveEmitter) {
        resolveEmitter.onSuccess(((ValueBox) querySource.source).element);
    }

    /**
     * An empty builder sends the fixed name other_channel with 0 as the second argument. Otherwise
     * the builder's segments are joined and sent with 1. For example, an empty builder produces
     * batchSetPushSettingItems("other_channel", 0, true, null, null).
     */
    public static final void subscribePushSettings(SubscriptionQuerySource querySource, ResolveEmitter resolveEmitter) {
        if (((StringBuilder) querySource.source).length() == 0) {
            PushSettingsManager.instance.batchSetPushSettingItems("other_channel", 0, true, null, null);
        } else {
            // joinSegments receives the builder itself, so it sees whatever the builder contains
            // when subscribe runs.
            PushSettingsManager.instance.batchSetPushSettingItems(StringUtils11.joinSegments((StringBuilder) querySource.source).toString(), 1, true, null, null);
        }
    }

    /**
     * Has the same body as subscribePushSettings. Variant 7 reaches this method and variant 8
     * reaches the other one.
     */
    public static final void subscribePushSettingsWithDefault(SubscriptionQuerySource querySource, ResolveEmitter resolveEmitter) {
        if (((StringBuilder) querySource.source).length() == 0) {
            PushSettingsManager.instance.batchSetPushSettingItems("other_channel", 0, true, null, null);
        } else {
            PushSettingsManager.instance.batchSetPushSettingItems(StringUtils11.joinSegments((StringBuilder) querySource.source).toString(), 1, true, null, null);
        }
    }

    @Override // X.ResponseSource
    public final void subscribe(ResolveEmitter<MinisPaymentNetworkResponse<TiktokMinisSubscriptionQueryResponse>> singleEmitter) {
        // The parameter is typed for subscription query responses, but variants 7 and 8 leave it
        // untouched, and any variant outside 0 to 8 does nothing.
        switch (this.variant) {
            case 0:
                subscribeElement0(this, singleEmitter);
                return;
            case 1:
                subscribeElement1(this, singleEmitter);
                return;
            case 2:
                subscribeElement2(this, singleEmitter);
                return;
            case 3:
                subscribeElement3(this, singleEmitter);
                return;
            case 4:
                subscribeElement4(this, singleEmitter);
                return;
            case 5:
                subscribeElement5(this, singleEmitter);
                return;
            case 6:
                subscribeElement6(this, singleEmitter);
                return;
            case 7:
                subscribePushSettingsWithDefault(this, singleEmitter);
                return;
            case 8:
                subscribePushSettings(this, singleEmitter);
                return;
            default:
                return;
        }
    }

    /**
     * source must be a ValueBox for variants 0 to 6 and a StringBuilder for variants 7 and 8.
     */
    public SubscriptionQuerySource(Object obj, int i) {
        this.variant = i;
        this.source = obj;
    }
}
