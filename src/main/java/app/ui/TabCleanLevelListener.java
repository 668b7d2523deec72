/*
 * Reacts to memory clean levels for a TabCleanAssem by launching the matching clean task. For HIGH
 * it wraps a HighCleanTask, and for EXTREME an ExtremeCleanTask, in a LifecycleLaunchTask. The
 * wrapped task is launched in the lifecycle scope of the clean manager's lifecycle owner. Any
 * other level is ignored, and onCleanLevelDone does nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.tab.tabclean.TabCleanAssem;

public final class TabCleanLevelListener implements MemoryLevelListener {
    public final TabCleanAssem assembly;

    public TabCleanLevelListener(TabCleanAssem assem) {
        this.assembly = assem;
    }

    @Override
    public final void onCleanLevel(CleanLevel level) {
        TabMemoryCleanManager cleanManager = assembly.cleanManager;
        // Without a clean manager there is nothing to clean and no lifecycle owner to launch in,
        // so the level is ignored.
        if (cleanManager == null) return;
        switch (level) {
            case HIGH: {
                HighCleanTask highTask = new HighCleanTask(cleanManager, null);
                // Launching in the owner's lifecycleScope ties the task to that lifecycle, so it
                // is cancelled when the owner is destroyed.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(cleanManager.lifecycleOwner);
                TaskDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
                CoroutineLauncher.launch(lifecycleScope, LaunchContext.INSTANCE, null, new LifecycleLaunchTask(highTask, null), 2);
                return;
            }
            case EXTREME: {
                ExtremeCleanTask extremeTask = new ExtremeCleanTask(cleanManager, null);
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(cleanManager.lifecycleOwner);
                TaskDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
                CoroutineLauncher.launch(lifecycleScope, LaunchContext.INSTANCE, null, new LifecycleLaunchTask(extremeTask, null), 2);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCleanLevelDone(CleanLevel level) { }
}
