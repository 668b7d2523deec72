/*
 * Zero-argument callback that opens the payment help URL through SecurityLinkGuard. The guard is
 * certified with the PaymentGpHelperErrorHandler business certificate and uses SparkThirdUrlOpener
 * to launch the page.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SparkOpenLambda extends LambdaBase implements Function0 {
    public final PaymentGpHelperErrorHandler bizHandler;
    public final Context context;

    public SparkOpenLambda(PaymentGpHelperErrorHandler handler, Context context) {
        super(0);
        this.bizHandler = handler;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;

        // A new guard and certificate are built on every call. The context captured at
        // construction is used, and the last argument is passed as null.
        new SecurityLinkGuard(new ThirdPartyBizCert(PaymentGpHelperErrorHandler.BIZ_CERT)).open(context, PaymentGpHelperErrorHandler.PAYMENT_HELP_URL, new SparkThirdUrlOpener(), null);

        return Unit.INSTANCE;
    }
}
