/*
 * Popup lifecycle listener that connects two popup events to listeners held by a
 * LiveEventStickerView: closing runs onTapListener and readiness runs onExtraListener. Every other
 * lifecycle hook has an empty body, and the three should methods return false.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SparkPopupCallbacks implements PopupLifecycleListener {
    /**
     * Listener fields are read from the presenter when each event arrives, not at construction, so
     * listeners set on the presenter later are still used.
     */
    public final LiveEventStickerView presenter;

    /**
     * The presenter must be non-null, since both active callbacks dereference it.
     */
    public SparkPopupCallbacks(LiveEventStickerView liveEventStickerView) {
        this.presenter = liveEventStickerView;
    }

    @Override
    public final void onBackgroundChanged() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfigurationChanged(SparkPopup sparkPopup, Configuration configuration) {
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onEnterAnimationEnd() {
    }

    @Override
    public final void onFocusGained() {
    }

    @Override
    public final void onFocusLost() {
    }

    @Override
    public final void onHeightChanged(SparkPopup sparkPopup, int height) {
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLockStateChanged(SparkPopup sparkPopup, boolean locked) {
    }

    @Override
    public final void onOffsetChanged(SparkPopup sparkPopup, float offset) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onPopupAttached(SparkPopup sparkPopup) {
    }

    /**
     * Runs when the popup starts closing; a null onTapListener means nothing happens.
     */
    @Override
    public final void onPopupClosing(SparkPopup sparkPopup) {
        // The field is copied to a local first, so the null check and the call use the same value.
        Function0<Unit> listener = this.presenter.onTapListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override
    public final void onPopupLoaded(SparkPopup sparkPopup) {
    }

    /**
     * Runs when the popup is ready, calling onExtraListener if it is set.
     */
    @Override
    public final void onPopupReady(SparkPopup sparkPopup) {
        Function0<Unit> listener = this.presenter.onExtraListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override
    public final void onPopupUpdate(SparkPopup sparkPopup) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onSchemaParsed(SparkPopup sparkPopup) {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onViewAttachedToWindow() {
    }

    @Override
    public final void onViewCreated(SparkPopup sparkPopup, View view) {
    }

    @Override
    public final void onViewDetachedFromWindow() {
    }

    /**
     * Answers false to the dismiss query for every popup passed in.
     */
    @Override
    public final boolean shouldDismiss(SparkPopup sparkPopup) {
        return false;
    }

    /**
     * Answers false to the initialize query for every popup and context.
     */
    @Override
    public final boolean shouldInitialize(SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    /**
     * Answers false, so back presses are not intercepted here.
     */
    @Override
    public final boolean shouldInterceptBack(SparkPopup sparkPopup) {
        return false;
    }
}
