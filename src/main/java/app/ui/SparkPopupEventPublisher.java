/*
 * Popup listener bound to one open id that publishes an OpenIdEvent through the default EventBus
 * once the popup's schema is parsed. All other callbacks do nothing, and each boolean query
 * answers false.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

import org.greenrobot.eventbus.EventBus;

public final class SparkPopupEventPublisher implements PopupLifecycleListener3 {
  /**
   * Carried unchanged into every event this listener publishes.
   */
  public final String openId;

  public SparkPopupEventPublisher(String openId) {
    this.openId = openId;
  }

  @Override
  public final void onShow() {}

  @Override
  public final void onHide() {}

  @Override
  public final void onDestroy() {}

  @Override
  public final void onDismissed() {}

  @Override
  public final void onResume() {}

  @Override
  public final void onPause() {}

  @Override
  public final void onStart() {}

  @Override
  public final void onConfigurationChanged(SparkPopup popup, Configuration cfg) {}

  @Override
  public final void onViewCreated(SparkPopup popup, View v) {}

  @Override
  public final void onPopupAttached(SparkPopup popup) {}

  @Override
  public final void onHeightChanged(SparkPopup popup, int h) {}

  @Override
  public final void onBackgroundChanged() {}

  @Override
  public final void onPopupReady(SparkPopup popup) {}

  @Override
  public final void onEnterAnimationEnd() {}

  @Override
  public final boolean shouldInterceptBack(SparkPopup popup) {
    // Answers false, so this listener does not take over back handling.
    return false;
  }

  @Override
  public final boolean shouldDismiss(SparkPopup popup) {
    // Answers false, so this listener never requests dismissal itself.
    return false;
  }

  @Override
  public final void onOffsetChanged(SparkPopup popup, float offset) {}

  @Override
  public final void onPopupLoaded(SparkPopup popup) {}

  /**
   * No event is published on load failure, and only schema parsing publishes.
   */
  @Override
  public final void onLoadFailed() {}

  @Override
  public final void onPopupClosing(SparkPopup popup) {}

  @Override
  public final void onReady() {}

  @Override
  public final boolean shouldInitialize(SparkPopup popup, SparkContext ctx) {
    // Answers false regardless of the popup or context passed in, as the other boolean queries do.
    return false;
  }

  @Override
  public final void onSchemaParsed(SparkPopup popup) {
    // Publishes a new event on each schema parse, all carrying the same id, and the popup argument
    // is not used.
    EventBus.getDefault().LJIILL(new OpenIdEvent(openId));
  }

  @Override
  public final void onLockStateChanged(SparkPopup popup, boolean isLocked) {}

  @Override
  public final void onFocusGained() {}

  @Override
  public final void onFocusLost() {}

  @Override
  public final void onPopupUpdate(SparkPopup popup) {}

  @Override
  public final void onViewAttachedToWindow() {}

  @Override
  public final void onViewDetachedFromWindow() {}
}
