/*
 * Activity callback bound to one open id that publishes an OpenIdEvent through the default
 * EventBus when the Spark activity is about to pause. Every other callback does nothing,
 * attachBaseContext hands back the context unchanged, and shouldBlockBack answers false.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import org.greenrobot.eventbus.EventBus;

public final class SparkActivityDestroyListener implements SparkActivityCallback2 {
  /**
   * The id carried in every published event, fixed at construction.
   */
  public final String openId;

  public SparkActivityDestroyListener(String openId) {
    this.openId = openId;
  }

  @Override
  public final Context attachBaseContext(Context context) {
    // Returning the same context leaves the activity's base context as it was.
    return context;
  }

  @Override
  public final void onMultiWindowChanged(boolean inMultiWindow) {}

  @Override
  public final void onActivityAttach(Activity activity, Context context) {}

  @Override
  public final void onActivityPreCreate(SparkActivity activity) {}

  @Override
  public final void onActivityFocusChanged(SparkActivity activity, boolean focused) {}

  @Override
  public final void onActivityPostCreate(SparkActivity activity) {}

  @Override
  public final void onActivityCreated(SparkActivity activity, Bundle bundle) {}

  @Override
  public final void onActivityPreStart(SparkActivity activity) {}

  @Override
  public final void onActivitySaveState(SparkActivity activity, Bundle bundle) {}

  @Override
  public final void onActivityPermissionResult(SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {}

  @Override
  public final void onActivityPreResume(SparkActivity activity) {}

  @Override
  public final void onActivityPostResume(SparkActivity activity) {}

  @Override
  public final void onActivityConfigChanged(SparkActivity activity, Configuration cfg) {}

  @Override
  public final void onActivityPrePause(SparkActivity activity) {
    // Runs on each pre-pause, so an activity that pauses several times publishes one new event per
    // pause, each with the same id.
    EventBus.getDefault().LJIILL(new OpenIdEvent(openId));
  }

  @Override
  public final void onActivityPostPause(SparkActivity activity) {}

  @Override
  public final void onActivityStarted(SparkActivity activity) {}

  @Override
  public final void onActivityStopped(SparkActivity activity) {}

  @Override
  public final void onActivityRestoreCreate(SparkActivity activity, Bundle bundle) {}

  @Override
  public final boolean shouldBlockBack(SparkActivity activity) {
    // Answers false for every activity, so this listener never asks to hold back the back action.
    return false;
  }

  @Override
  public final void onActivityRestored(SparkActivity activity, Bundle bundle) {}

  @Override
  public final void onActivityResumed(SparkActivity activity) {}

  @Override
  public final void onActivityStartRequested(SparkActivity activity) {}

  @Override
  public final void finish() {}

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {}

  @Override
  public final void onRestoreInstanceState(Bundle bundle) {}

  /**
   * Only the id is held, so release has nothing to free.
   */
  @Override
  public final void release() {}
}
