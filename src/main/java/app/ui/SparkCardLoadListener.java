/*
 * Load listener for a MixSparkCard's second container: a load error closes that view and logs the
 * error code and message, while page start and render only log.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

public final class SparkCardLoadListener extends KitLinkedNode {
    public final MixSparkCard card;
    public SparkCardLoadListener(MixSparkCard mixSparkCard) {
        this.card = mixSparkCard;
    }
    @Override
    public final void onLoadErrorInfo(KitView kitView, String url, LoadError loadError) {
        // The second view is closed before logging, so a null loadError throws only after the
        // close has already happened.
        this.card.closeSecondSparkView();
        Logger20.error("MixSparkCard", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("openSecondSparkView SparkView onLoadFailed: ").append(loadError.code).append(':').append(loadError.message)));
    }
    @Override
    public final void onRender(KitView kitView) {
        Logger20.info("MixSparkCard", "openSecondSparkView SparkView onLoadFinish");
    }
    @Override
    public final void onPageStart(KitView kitView, String url) {
        Logger20.info("MixSparkCard", "openSecondSparkView SparkView onLoadStart");
    }
}
