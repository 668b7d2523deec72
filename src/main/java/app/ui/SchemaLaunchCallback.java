/*
 * Download callback for a mini-app package launched from a schema. It reports outcomes through
 * MinisPerfReporter and relays each event to the DownloadObservers registered in MiniAppRouter
 * under the task's downloadKey. Failure and finish both drop the task from MiniAppRouter's task
 * and id maps and, after notifying, remove the observer list, so later events for that key find no
 * observers. On finish, a missing game package is first loaded from the downloaded file, and that
 * load result is what both observers and the report receive.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public final class SchemaLaunchCallback implements SchemaCallback2 {

    public final SchemaParserData schemaData;

    public final String scheme;

    /**
     * Passed unchanged to every report call.
     */
    public final boolean cached;

    /**
     * Reported only by onSuccess.
     */
    public final boolean retry;

    /**
     * Used in onFinish both to check whether the game package is missing and as the load target.
     */
    public final String path;

    public final Context context;

    public SchemaLaunchCallback(SchemaParserData schemaData, String str, boolean z, boolean z2, String str2, Context context) {
        this.schemaData = schemaData;
        this.scheme = str;
        this.cached = z;
        this.retry = z2;
        this.path = str2;
        this.context = context;
    }

    @Override
    public final void onProgress(DownloadTask7 task, int i) {
        Iterator<DownloadObserver> it;
        // The observers live in a CopyOnWriteArrayList, so iteration walks a snapshot and
        // tolerates observers being added or removed during the loop.
        CopyOnWriteArrayList<DownloadObserver> observers = MiniAppRouter.downloadObservers.get(task.downloadKey);
        if (observers != null && (it = observers.iterator()) != null) {
            while (it.hasNext()) {
                it.next().onProgress(task, i);
            }
        }
    }

    @Override
    public final void onFailure(DownloadTask7 task, Exception exc) {
        Iterator<DownloadObserver> it;
        // Both entries keyed by taskKey are removed before observers are told, so they see the
        // task already unregistered.
        MiniAppRouter.downloadTasks.remove(task.taskKey);
        MiniAppRouter.downloadIds.remove(task.taskKey);
        JSONArray array = MinisPerfReporter.reports;
        // The message goes through String.valueOf, so a null exception, or one with no message, is
        // reported as the text "null".
        MinisPerfReporter.reportDownloadResult(this.schemaData, this.scheme, false, false, false, String.valueOf(exc != null ? exc.getMessage() : null), this.cached);
        CopyOnWriteArrayList<DownloadObserver> observers = MiniAppRouter.downloadObservers.get(task.downloadKey);
        if (observers != null && (it = observers.iterator()) != null) {
            while (it.hasNext()) {
                it.next().onFailure(task, exc);
            }
        }
        // Removed after the loop so that every current observer gets onFailure first; later events
        // for this key reach nobody until new observers are registered.
        MiniAppRouter.downloadObservers.remove(task.downloadKey);
    }

    @Override
    public final void onSuccess(DownloadTask7 task) {
        Iterator<DownloadObserver> it;
        JSONArray array = MinisPerfReporter.reports;
        // Unlike failure and finish, success leaves the task maps and the observer list in place.
        MinisPerfReporter.reportDownloadSuccess(this.schemaData, this.scheme, this.cached, this.retry, false);
        CopyOnWriteArrayList<DownloadObserver> observers = MiniAppRouter.downloadObservers.get(task.downloadKey);
        if (observers != null && (it = observers.iterator()) != null) {
            while (it.hasNext()) {
                it.next().onSuccess(task);
            }
        }
    }

    @Override
    public final void onFinish(DownloadTask7 task) {
        Iterator<DownloadObserver> it;
        MiniAppRouter.downloadTasks.remove(task.taskKey);
        MiniAppRouter.downloadIds.remove(task.taskKey);
        // Stays true when the package is already present; only a load attempt can turn it false.
        boolean z = true;
        if (MiniAppRouter.isGamePackageMissing(this.path, task.oriPkgName)) {
            // The file path is pkgsDir, then '/', then fileName; for example, dir "d" and file
            // "f.zip" give "d/f.zip".
            z = MiniAppRouter.INSTANCE.loadPackage(this.context, this.path, MiniAppRouter.pkgsDir + '/' + task.fileName, task.appDirPath, task.oriPkgName, task.oriMinisPkgJson, false);
        }
        JSONArray array = MinisPerfReporter.reports;
        // z fills both the first and fifth flags and the error text is empty, so a failed load is
        // reported as a failed result.
        MinisPerfReporter.reportDownloadResult(this.schemaData, this.scheme, z, true, z, "", this.cached);
        CopyOnWriteArrayList<DownloadObserver> observers = MiniAppRouter.downloadObservers.get(task.downloadKey);
        if (observers != null && (it = observers.iterator()) != null) {
            while (it.hasNext()) {
                // Observers receive the load result, so a finished download whose package fails to
                // load reaches them as false.
                it.next().onFinish(task, z);
            }
        }
        MiniAppRouter.downloadObservers.remove(task.downloadKey);
    }
}
