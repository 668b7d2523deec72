/*
 * Times how long a scene stays open and reports it. onActivityEntered stamps the monotonic clock
 * and sends an ENTER report labelled enter_ plus the scene name, with duration 0. onActivityExited
 * sends an EXIT report labelled out_ plus the scene name, with the milliseconds since that stamp.
 * Every other lifecycle callback is empty, and wrapBaseContext returns the context unchanged.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.performance.EcPerfSceneConfig;

public final class SceneLoadHandler implements LifecycleObserver2 {
    public final EcPerfSceneConfig config;
    /**
     * Holds -1 until the first entry; each entry overwrites it, so the exit duration is measured
     * from the most recent entry.
     */
    public long startTime = -1;

    public SceneLoadHandler(EcPerfSceneConfig ecPerfSceneConfig) {
        this.config = ecPerfSceneConfig;
    }

    @Override
    public void onConfigurationChanged(SessionEventArg sessionEventArg, Configuration configuration) {
    }

    @Override
    public void onActivityCreated() {
    }

    @Override
    public void onActivityDestroyed() {
    }

    @Override
    public void onActivityPaused() {
    }

    @Override
    public void onActivityPrePause() {
    }

    @Override
    public void onActivityResumed() {
    }

    @Override
    public void onActivitySaveState() {
    }

    @Override
    public void onActivityStarted() {
    }

    @Override
    public void onActivityStopped() {
    }

    @Override
    public void finish() {
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
    }

    @Override
    public void onActivityReady(SessionEventArg sessionEventArg) {
    }

    @Override
    public void onActivityDetached() {
    }

    @Override
    public void onSceneDestroy(SessionEventArg sessionEventArg) {
    }

    @Override
    public void onActivityRestart() {
    }

    @Override
    public void onActivityEntered(SessionEventArg sessionEventArg) {
        // elapsedRealtime counts from boot and keeps running in deep sleep, so wall-clock changes
        // do not skew the span.
        this.startTime = SystemClock.elapsedRealtime();
        PerfReporter.report(this.config.sceneName, MallExitEvent.ENTER, EcPerfSceneHandler.createHandler(this.config, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("enter_").append(this.config.sceneName)), 0));
    }

    @Override
    public void onActivityExited() {
        // E.g. an entry at 10000 ms and an exit at 12500 ms report 2500 under out_ plus the scene
        // name, narrowed to int.
        PerfReporter.report(this.config.sceneName, MallExitEvent.EXIT, EcPerfSceneHandler.createHandler(this.config, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("out_").append(this.config.sceneName)), (int) (SystemClock.elapsedRealtime() - this.startTime)));
    }

    @Override
    public Context wrapBaseContext(Context context) {
        // Returns the given context, so this observer never replaces it.
        return context;
    }

    @Override
    public void release() {
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public void onPreCreate() {
    }

    @Override
    public void onMultiWindowChanged(boolean z) {
    }

    @Override
    public void onPreDestroy() {
    }

    @Override
    public void onSceneAttached(SessionEventArg sessionEventArg) {
    }
}
