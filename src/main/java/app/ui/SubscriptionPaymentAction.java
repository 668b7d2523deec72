/*
 * Zero-argument Kotlin function used as the action of SubscribeHelperHandler's dialog for code 203
 * with sub code 3. When invoked, it opens SubscribeHelperHandler.helperUrl in the captured
 * context. It uses a HybridPageLauncher certified with the host's cert id.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionPaymentAction extends Lambda implements Function0 {
    /**
     * The context captured when the dialog was built; the helper page opens in it.
     */
    public final Context $context;
    public final SubscribeHelperHandler this$0;

    public SubscriptionPaymentAction(SubscribeHelperHandler subscribeHelperHandler, Context context) {
        this.this$0 = subscribeHelperHandler;
        this.$context = context;
        super(0);
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        // opens the configured payment helper page in a hybrid container
        new HybridPageLauncher(new ThirdPartyBizCert(SubscribeHelperHandler.hostSubId))
                .open(context, SubscribeHelperHandler.helperUrl, new HelperPageListener(), null);
        return Unit.INSTANCE;
    }
}
