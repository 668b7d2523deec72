/*
 * PaymentEventReporter typed for CheckSubOrderResultStruct that holds the SubscribeStatusListener
 * passed in at construction.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct;

public final class SubOrderResultRequest extends PaymentEventReporter<CheckSubOrderResultStruct> {
    public final SubscribeStatusListener listener;

    public SubOrderResultRequest(SubscribeStatusListener subscribeStatusListener) {
        this.listener = subscribeStatusListener;
        super();
    }
}
