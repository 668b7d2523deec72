/*
 * Opens a url in a new Spark web page. It wraps the url in the app's webview scheme and sets the
 * display and secure-link params. It attaches the title bar, animation, event nodes and result
 * callback when they are given. It then launches through a new launcher built from the caller's
 * context.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.Arrays;

public final class SparkPageOpener {

    public static final void openWebPage(String url, Context context, boolean showCloseAll, boolean needSecLink, ArticleTitleBarInfo titleBarInfo, KitAbsNode dispatcher, KitLinkedNode listener, SparkActivityResultCallback activityCallback) {
        SparkLauncher launcher = SparkPageLauncher.DEFAULT;

        SparkContext sparkContext = new SparkContext();

        // Uri.encode escapes the url's own query so it stays a single parameter: ?x=1&y=2 becomes
        // %3Fx%3D1%26y%3D2.
        sparkContext.setScheme(StringFormatUtils.format(
                "aweme://webview/?url=%s&use_spark=1&target_handler=crossPlatform",
                Arrays.copyOf(new Object[]{Uri.encode(url)}, 1)));

        sparkContext.putBooleanParam("show_close_all", showCloseAll);
        sparkContext.putBooleanParam("use_webview_title", true);
        sparkContext.putBooleanParam("show_web_url", true);

        // Both secure-link keys are set only on request; otherwise they are absent rather than
        // false.
        if (needSecLink) {
            sparkContext.putBooleanParam("need_sec_link", true);
            sparkContext.putStringParam("sec_link_scene", "anchor_article");
        }

        if (titleBarInfo != null) {
            sparkContext.setTitleBarProvider(new ArticleTitleBarPresenter(titleBarInfo));

        }

        sparkContext.setAnimationProvider(new SparkPageAnimation());

        if (dispatcher != null) {
            sparkContext.addAbsNode(dispatcher);
        }

        if (listener != null) {
            sparkContext.addLinkedNode(listener);
        }

        if (activityCallback != null) {
            sparkContext.setActivityResultCallback(activityCallback);
        }

        launcher.getClass();

        SparkPageLauncher webPage = new SparkPageLauncher(context, sparkContext);
        webPage.launch();
    }
}
