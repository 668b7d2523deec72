/*
 * Holds the default task config and a deferred value built from TaskConfigLoader, which falls back
 * to that default.
 */
package app.ui;

import com.ss.android.ugc.tiktok.commercialize.dispatcher.api.settings.TaskConfigModel;

public final class TaskConfigHolder {
    public static final TaskConfigModel defaultTaskConfig = new TaskConfigModel(
            true,
            false,
            0,
            null,
            0.0,
            null,
            false
    );
    public static final DeferredValue2 taskConfig = LazyFactory2.createLazy(new TaskConfigLoader());
}
