/*
 * Builds and loads an embedded Spark view for a URL. openSparkPage asks AdSparkUtils for a
 * context, sets use_forest when requested, passes the context and sessionKey to LIZLLL, and
 * attaches the back-press handler. It then creates a view, registers a SparkViewHolder for it on
 * the context, prepares the container and loads the URL. It returns null when the utils or the
 * context is unavailable.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.spark.AdSparkContext;
import com.ss.android.ugc.aweme.spark.AdSparkUtils;
import com.ss.android.ugc.aweme.spark.IAdSparkUtils;

public final class SparkPageLauncher {
    public final Context context;
    public final String sessionKey;

    public SparkPageLauncher(Context ctx, String title) {
        this.context = ctx;
        this.sessionKey = title;
    }

    public final SparkView openSparkPage(String url, Bundle params, AbstractBackPressState handler, boolean isForest) {
        SparkView sparkView = null;

        IAdSparkUtils adSparkUtils = AdSparkUtils.LJFF();
        if (adSparkUtils != null) {
            // A null context from the utils means no view is created, and the method returns null.
            AdSparkContext sparkContext = adSparkUtils.LIZJ(this.context, url, params, null, false);

            if (sparkContext != null) {
                if (isForest) {
                    sparkContext.LJJJLZIJ("use_forest", true);
                }

                IAdSparkUtils adSparkUtils2 = AdSparkUtils.LJFF();
                if (adSparkUtils2 != null) {
                    adSparkUtils2.LIZLLL(sparkContext, this.sessionKey);
                }

                sparkContext.LJJLIIIJLLLLLLLZ(handler);

                Context launchContext = this.context;

                Class<SparkViewHolder> holderClazz = SparkViewHolder.class;

                SparkLauncher2 launcher = new SparkLauncher2(launchContext, sparkContext);

                SparkView view = launcher.createView(false);

                SparkViewHolder holder = new SparkViewHolder(view);
                // The holder is registered before prepareContainer and loadUrl, so it is already
                // on the context for both calls.
                sparkContext.LJIL(holderClazz, holder);

                view.prepareContainer(sparkContext);
                view.loadUrl();

                sparkView = view;
            }
        }

        return sparkView;
    }
}
