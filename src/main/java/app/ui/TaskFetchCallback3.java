/*
 * After settings are saved, it tells the task that its key was saved. It then posts a runnable
 * carrying the task and the saved data to the main scheduler. The before-save hook does nothing.
 */
package app.ui;

import Y.ARunnableS99S0200000_33;

import com.google.gson.n;
import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonTask;
import com.tiktok.ef.absettings.api.IABSettingsApi;

public final class TaskFetchCallback3 implements IABSettingsApi.FetchCallback {
    public final FetchABTestCommonTask task;
    public final String key;

    public TaskFetchCallback3(FetchABTestCommonTask fetchABTestCommonTask, String key) {
        this.task = fetchABTestCommonTask;
        this.key = key;
    }

    @Override
    public final void onAfterSaveToDB(n data, n otherData) {
        // onSaved runs on the calling thread before the post, so it always completes before the
        // posted work starts.
        this.task.onSaved(this.key);
        FetchABTestCommonTask fetchABTestCommonTask = this.task;
        MainScheduler.get().post(new ARunnableS99S0200000_33(fetchABTestCommonTask, data, 22));
    }

    @Override
    public final void onBeforeSaveToDB() {
    }
}
