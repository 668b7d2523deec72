/*
 * Measures stay time on a Spark activity page and reports it through PerfReporter.
 * onActivityEntered records the monotonic clock and reports ENTER with the label enter_ plus the
 * scene name and duration 0. onActivityExited reports EXIT with the label out_ plus the scene name
 * and the milliseconds since that record. It mirrors SceneLoadHandler over a different callback
 * interface: all remaining callbacks do nothing, back presses are not intercepted and the base
 * context passes through unchanged.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.ss.android.ugc.aweme.ecommerce.performance.EcPerfSceneConfig;

public final class StayTimeSceneHandler implements SparkActivityCallback2 {
    public final EcPerfSceneConfig config;
    /**
     * Stays -1 until an entry happens; a new entry overwrites it, so each exit measures from the
     * latest entry only.
     */
    public long startTime = -1;

    public StayTimeSceneHandler(EcPerfSceneConfig ecPerfSceneConfig) {
        this.config = ecPerfSceneConfig;
    }

    @Override
    public void onConfigurationChanged(SparkActivity sparkActivity, Configuration configuration) {
    }

    @Override
    public void onActivityAttached(Activity activity, Context context) {
    }

    @Override
    public void onActivityCreate(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroy(SparkActivity sparkActivity) {
    }

    @Override
    public void onActivityPostCreate(SparkActivity sparkActivity) {
    }

    @Override
    public void onActivityPostResume(SparkActivity sparkActivity) {
    }

    @Override
    public void onActivityPostStop(SparkActivity sparkActivity) {
    }

    @Override
    public void onActivityPreDestroy(SparkActivity sparkActivity) {
    }

    @Override
    public void onActivityResume(SparkActivity sparkActivity) {
    }

    @Override
    public void onActivitySaveInstanceState(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public void onActivityStart(SparkActivity sparkActivity) {
    }

    @Override
    public void onActivityStop(SparkActivity sparkActivity) {
    }

    @Override
    public void onActivityPause(SparkActivity sparkActivity) {
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
    }

    @Override
    public void onActivityRestore(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public void onPictureInPictureChanged(SparkActivity sparkActivity, boolean z) {
    }

    @Override
    public void onRequestPermissionsResult(SparkActivity sparkActivity, int i, String[] strArr, int[] iArr) {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
    }

    @Override
    public boolean shouldInterceptBack(SparkActivity sparkActivity) {
        // Returning false leaves back handling to the activity's default path.
        return false;
    }

    @Override
    public void onUserLeaveHint(SparkActivity sparkActivity) {
    }

    @Override
    public void finish() {
    }

    @Override
    public void onMultiWindowChanged(boolean z) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onActivityEntered(SparkActivity sparkActivity, Bundle bundle) {
        // Stamped before the report is sent; elapsedRealtime is unaffected by wall-clock changes,
        // so the later subtraction stays consistent.
        this.startTime = SystemClock.elapsedRealtime();
        PerfReporter.report(this.config.sceneName, MallExitEvent.ENTER, EcPerfSceneHandler.createHandler(this.config, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("enter_").append(this.config.sceneName)), 0));
    }

    @Override
    public void onActivityExited(SparkActivity sparkActivity) {
        // The duration is the current time minus startTime, cast to int; e.g. an entry at 5000 ms
        // and an exit at 9200 ms give 4200.
        PerfReporter.report(this.config.sceneName, MallExitEvent.EXIT, EcPerfSceneHandler.createHandler(this.config, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("out_").append(this.config.sceneName)), (int) (SystemClock.elapsedRealtime() - this.startTime)));
    }

    @Override
    public Context wrapBaseContext(Context context) {
        // The context passes through untouched, so this callback adds no wrapping.
        return context;
    }
}
