/*
 * Opens URLs outside the current screen. openInBrowser fires a VIEW intent at a browsable
 * activity. launchWithCert goes through SecurityLinkGuard with a third-party cert and gives it a
 * SparkOrBrowserLauncher for the final open; that launcher may call back into openInBrowser.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

public final class RouteLauncher {
    public static final int DEFAULT_VALUE = 0;

    public static void openInBrowser(final Context context, final String str) {
        try {
            final Intent intent = new Intent("android.intent.action.VIEW");
            // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when the context
            // may not be an Activity.
            intent.addFlags(0x10000000);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(UriProtector.parse(str));

            // The router page monitor is told about the intent before any start call below.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
            MethodInfoWeaver.startActivity(intent, context);
            TextUtils6.startActivity(context, intent, new EncodedString("dzBzEgAjS8/YVFkiQFyUc8nCTCgu6tyLzFKCaht3TT4wFhaWlkhk+BNUx/ZRBIgJE9NW0y+cdFnbDJjwvu5NAw==", null));

        } catch (final ActivityNotFoundException activityNotFoundException) {
          // If no app can handle the URL, the exception is logged and the method returns normally.
          ViewUtils5.logException(activityNotFoundException);
        }
    }

    /**
     * bizCertCode is wrapped twice: once as the guard's cert and once inside the launcher it is
     * given.
     */
    public static void launchWithCert(final Context context, final int bizCertCode, final String str, final boolean useBrowser) {
        new SecurityLinkGuard(new ThirdPartyBizCert(bizCertCode)).launch(context, str, new SparkOrBrowserLauncher(useBrowser, bizCertCode), null);
    }
}
