/*
 * Popup lifecycle listener that replaces a closing Spark popup with another page. Most callbacks
 * do nothing, and all three should* hooks return false. When a popup closes with a non-empty URL,
 * the host API opens a fallback if the popup config is disabled or the route is not allowed.
 * Otherwise it creates a PdpFragment2, which is kept by weak reference. When a popup later becomes
 * ready, that fragment's window is dismissed if the fragment still exists and has a root view.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;
import com.ss.android.ugc.aweme.spark.ISparkHostApi;

import java.lang.ref.WeakReference;

public final class SparkPopupHandler implements PopupLifecycleListener3 {
    public final ISparkHostApi hostApi;
    /**
     * Weakly held so the fragment can still be collected. It is assigned only in onPopupClosing's
     * allowed branch and is not reset afterward.
     */
    public WeakReference<PdpFragment2> popupRef;

    public SparkPopupHandler(ISparkHostApi hostApi) {
        this.hostApi = hostApi;
    }

    @Override
    public void onPopupAttached(SparkPopup sparkPopup) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onPopupLoaded(SparkPopup sparkPopup) {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public boolean shouldInitialize(SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    @Override
    public void onSchemaParsed(SparkPopup sparkPopup) {
    }

    @Override
    public void onViewCreated(SparkPopup sparkPopup, View view) {
    }

    @Override
    public boolean shouldDismiss(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onHeightChanged(SparkPopup sparkPopup, int height) {
    }

    @Override
    public void onOffsetChanged(SparkPopup sparkPopup, float offset) {
    }

    @Override
    public void onLockStateChanged(SparkPopup sparkPopup, boolean locked) {
    }

    @Override
    public void onPopupReady(SparkPopup sparkPopup) {
        WeakReference weakReference = this.popupRef;
        if (weakReference != null) {
            PdpFragment2 fragment = (PdpFragment2) weakReference.get();
            // A fragment that has been collected, or one without a root view, is left alone.
            if (!(fragment == null || fragment.getRootView() == null)) {
                PopupWindowUtils.dismissWindow(fragment);
            }
        }
    }

    @Override
    public boolean shouldInterceptBack(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onFocusGained() {
    }

    @Override
    public void onFocusLost() {
    }

    @Override
    public void onPopupUpdate(SparkPopup sparkPopup) {
    }

    @Override
    public void onPopupClosing(SparkPopup sparkPopup) {
        String popupUrl = this.hostApi.getPopupUrl(sparkPopup);
        // A null or empty URL means the popup closes with no follow-up page.
        if (popupUrl != null && StringParser.isNotEmpty(popupUrl)) {
            EdgeEffect4 latestPopupConfig = this.hostApi.getPopupConfig();
            // Example: config enabled and route allowed creates the fragment. Config disabled
            // opens the fallback without the route check being called, because the ||
            // short-circuits.
            if (!latestPopupConfig.enabled || !this.hostApi.isPopupRouteAllowed(popupUrl)) {
                this.hostApi.openPopupFallback(sparkPopup, popupUrl);
            } else {
                // A new fragment reference replaces any earlier one.
                this.popupRef = new WeakReference<>(this.hostApi.createPopupFragment(sparkPopup, popupUrl));
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnterAnimationEnd() {
    }

    @Override
    public void onViewDetachedFromWindow() {
    }

    @Override
    public void onViewAttachedToWindow() {
    }

    @Override
    public void onBackgroundChanged() {
    }

    @Override
    public void onConfigurationChanged(SparkPopup sparkPopup, Configuration configuration) {
    }
}
