/*
 * Lifecycle callback that, on each resume, derives a key from the current process name with
 * a0.LJJIIJZLJL and a0.LJJLI around ":", looks up the allowed activity set for that key in the
 * task's map, and sends a sub_process_activity event for any activity outside that set. The other
 * callbacks do nothing.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.legoImp.task.AppLogSessionMonitorInitTask;

import java.util.Map;
import java.util.Set;

import kotlin.text.a0;

import org.json.JSONObject;

public final class SubProcessActivityMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Supplies the map from process key to allowed activity names, which is read again on every
     * resume.
     */
    public final AppLogSessionMonitorInitTask task;

    public SubProcessActivityMonitor(AppLogSessionMonitorInitTask task) {
        this.task = task;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        try {
            AppLogSessionMonitorInitTask monitorTask = this.task;
            Application app = ApplicationProvider.getApplication();
            String processName = AppInstallChecker.getProcessName(app);
            // A null process name skips the check and reports nothing.
            if (processName != null && a0.LJJIIJZLJL(processName, ":", false)) {
                Object processSuffix = ListProtector.get(a0.LJJLI(processName, new String[]{":"}, 0, 6), 1);
                Map allowedByProcess = (Map) monitorTask.allowedActivities.getValue();
                Object allowed = allowedByProcess.get(processSuffix);
                Set allowedSet = (Set) allowed;
                // A key with no entry falls back to the empty set, so every activity resumed in
                // that process is reported.
                if (allowed == null) {
                    allowedSet = EmptySet.INSTANCE;
                }

                String name = ActivityNameResolver.getName(activity, false);
                if (!allowedSet.contains(name)) {
                    JSONObject params = new JSONObject();
                    params.put("act", name);
                    EventReporter36.report("sub_process_activity", params, new JSONObject(), new JSONObject());
                }
            }

        } catch (Throwable e) {
            // Any failure, including the checked JSONException from put, propagates unchanged
            // instead of being wrapped.
            throw sneakyThrow(e);
        }
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
