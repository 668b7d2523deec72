/*
 * Opens a URL either in an external browser or in a Spark third-party container, depending on the
 * flag captured at construction.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;

public final class SparkOrBrowserLauncher implements PopUpLauncher {
    public final boolean useBrowser;
    public final int bizCertCode;

    public SparkOrBrowserLauncher(boolean z, int i) {
        this.useBrowser = z;
        this.bizCertCode = i;
    }

    @Override
    public final void open(Context context, String str) {
        // When useBrowser is false, a new SparkThirdContext carries the URL and a cert built from
        // bizCertCode; otherwise RouteLauncher.openInBrowser handles the URL.
        if (!useBrowser) {
            SparkThirdContext thirdContext = new SparkThirdContext();
            thirdContext.url = str;
            thirdContext.bizCert = new ThirdPartyBizCert(bizCertCode);
            SparkLauncher.launch(context, thirdContext);
            return;
        }
        RouteLauncher.openInBrowser(context, str);
    }
}
