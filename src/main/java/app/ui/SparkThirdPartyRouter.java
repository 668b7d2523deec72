package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;

/**
 * Third-party WebView router using Spark framework.
 *
 * Opens URLs through the Spark third-party router with the subscription biz certificate.
 */
public final class SparkThirdPartyRouter implements PopUpLauncher {

    @Override
    public void openUrl(Context context, String url) {
        SparkThirdContext routeContext = new SparkThirdContext();
        routeContext.url = url;
        // Every URL opened here carries the subscription biz certificate named by
        // SubscribeHelperHandler.bizCertName.
        routeContext.bizCert = new ThirdPartyBizCert(SubscribeHelperHandler.bizCertName);
        ThirdPartyRouter.open(context, routeContext);
    }
}
