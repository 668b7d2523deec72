/*
 * Builds a hybrid SparkView for a card item in a list section. It may override the item's height
 * from the URL, sets up a SparkContext, and writes the container id back to the item. When there
 * is an id, it hooks monitoring and callbacks into the section before creating the view.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.IPipoContainerService;

public final class SparkViewFactory {
    public static final SparkViewFactory INSTANCE = new SparkViewFactory();

    /**
     * Changes item in place: height may change and containerId is always reassigned.
     */
    public static SparkView createSparkView(Context context, SparkCardItem item, ItemSection section) {
        // An optional "initial_height" query parameter overrides the item's height
        try {
            Uri uri = UriParser.parseUri(item.url, "stellar_create_spark_view");
            if (uri != null) {
                String initialHeight = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                        "initial_height");
                if (initialHeight != null) {
                    // The value is taken as dp and rounded to pixels; for example, "120" becomes
                    // 120 dp in pixels.
                    item.height = DimenUtils.roundToPx(DpConverter2.toDp(CastDoubleProtector.parseDouble(initialHeight)));
                }
            }
        } catch (Throwable e) {
            // Any parse or conversion failure is reported, not thrown, and item.height keeps its
            // current value.
            ErrorReporter22.report(e);
        }
        SparkContext sparkContext = new SparkContext();
        sparkContext.LJJLIIIJL(item.url);
        SettingsManager.LIZLLL();
        // The setting defaults to true, so the certificate is attached unless it is explicitly
        // turned off.
        if (SettingsManager.LIZ("pipo_stella_with_third", true)) {
            sparkContext.bizCert = new ThirdPartyBizCert(402681856);
        }
        String containerId = sparkContext.containerId;
        // Copied even when null, which clears any id from an earlier build.
        item.containerId = containerId;
        if (containerId != null) {
            section.addMonitor(new SparkWebViewMonitor(section, sparkContext));
            // Callbacks are keyed by container id, so without an id none are registered.
            ServiceManager.get().getService(IPipoContainerService.class).registerCallback(containerId, new WebViewCallbackDispatcher(section));
        }
        SparkView sparkView = new SparkLauncher2(context, sparkContext).create(false);
        // -1 is MATCH_PARENT: the view fills the list width and uses item.height as its height.
        ViewUtils5.applyLayoutParams(sparkView, new RecyclerView.LayoutParams(-1, item.height));
        return sparkView;
    }
}
