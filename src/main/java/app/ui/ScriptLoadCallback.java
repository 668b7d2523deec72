/*
 * Receives the result of the core JS load started by LaunchResultListenerImpl.onSuccess. A loaded
 * script is logged as a debug toast, along with whether the runtime exists and the script length,
 * and is then posted to the activity's UI thread together with the listener. An error message is
 * shown as a debug toast. Each step looks up the fragment through the listener's weak reference
 * and does nothing if it is gone.
 */
package app.ui;

import lambdas.IndexedStringRunnable;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;

public final class ScriptLoadCallback implements CoreJsCallback {
    public final LaunchResultListenerImpl listener;

    public ScriptLoadCallback(LaunchResultListenerImpl listener) {
        this.listener = listener;
    }

    @Override
    public final void onScriptLoaded(String script) {
        MiniGameFragment fragment = this.listener.fragmentRef.get();
        if (fragment != null) {
            // Example toast: "CoreJS loaded, gameRuntime is not null: true, codeJS content size:
            // 1024" for a 1024-character script with a runtime present.
            StringBuilder builder = StringBuilderUtils.newBuilder().append("CoreJS loaded, gameRuntime is not null: ");
            MiniGameFragment fragment1 = this.listener.fragmentRef.get();
            fragment.logDebugToast(StringBuilderUtils.buildString(builder.append((fragment1 == null || fragment1.gameRuntime == null) ? false : true).append(", codeJS content size: ").append(script.length())));
        }
        MinisFragment miniGameSurfaceFragment = this.listener.fragmentRef.get();
        if (miniGameSurfaceFragment != null) {
            Activity currentActivity = miniGameSurfaceFragment.getCurrentActivity();
            if (currentActivity != null) {
                // The script text travels inside the posted runnable with the listener, so the
                // UI-thread step needs nothing more from this callback.
                currentActivity.runOnUiThread(new IndexedStringRunnable(this.listener, script, 1));
            }
        }
    }

    @Override
    public final void onScriptError(String string) {
        // Errors are only shown as a toast; nothing is posted to the UI thread and no retry is
        // started.
        MiniGameFragment fragment = this.listener.fragmentRef.get();
        if (fragment != null) {
            fragment.logDebugToast(string);
        }
    }
}
