/*
 * Reads the task config from SettingsManager under its key and returns
 * TaskConfigHolder.defaultTaskConfig when the lookup yields null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.commercialize.dispatcher.api.settings.TaskConfigModel;

import kotlin.jvm.functions.Function0;

public final class TaskConfigLoader extends Lambda implements Function0<TaskConfigModel> {
    @Override
    public final TaskConfigModel invoke() {
        SettingsManager manager = SettingsManager.LIZLLL();
        Class<TaskConfigModel> configClass = TaskConfigModel.class;
        TaskConfigModel fallback = TaskConfigHolder.defaultTaskConfig;
        // LJIIIIZZ receives the key, the expected class and the holder's default; a null result
        // returns that default instead.
        TaskConfigModel config = (TaskConfigModel)manager.LJIIIIZZ("recording_topn_download_android", configClass, fallback);
        if (config != null) {
            return config;
        }
        return fallback;
    }

    public TaskConfigLoader() {
        super(0);
    }
}
