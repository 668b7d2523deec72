/*
 * Function0 that builds a fresh SceneTraceSession around a reporter for the tab_framework_fps_perf
 * event on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TabFpsMonitorFactory extends _0mlQ implements Function0<SceneTraceSession> {
    public TabFpsMonitorFactory() {
        super(0);
    }

    @Override
    public final SceneTraceSession invoke() {
        return new SceneTraceSession(EventLogger5.createReporter("tab_framework_fps_perf", false));
    }
}
