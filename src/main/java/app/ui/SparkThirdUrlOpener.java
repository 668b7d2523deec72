/*
 * Launcher that opens a URL in a Spark third-party container, tagging the request with the payment
 * helper's business certificate.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;

public final class SparkThirdUrlOpener implements PopUpLauncher {
    @Override
    public final void openUrl(Context context, String url) {
        // Both the URL and the certificate are set on the context before the launch, so
        // SparkLauncher receives them together.
        SparkThirdContext thirdContext = new SparkThirdContext();
        thirdContext.url = url;
        thirdContext.bizCert = new ThirdPartyBizCert(PaymentGpHelperErrorHandler.BIZ_CERT);
        SparkLauncher.launch(context, thirdContext);
    }
}
