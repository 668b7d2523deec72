/*
 * Sends callbacks off to background work, choosing on each call between a coroutine launch and an
 * executor by reading flags in ThreadConfig.
 */
package app.ui;

import runnables.FunctionRunnable;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

public final class SearchThreadManager {
  public static final int MODE_DEFAULT = 0;

  public static void runLayout(final Function0 function0)
  {
    // The flag is read on every call, so a change takes effect at the next call.
    if (((Boolean)ThreadConfig.useCoroutineLayout.getValue()).booleanValue()) {
      CoroutineLauncher6.launch(BackgroundScopes.layoutScope, null, null, new
          LayoutAction(function0, null), 3);
    }
    else {
      ((ExecutorService)CornerIcons.executorLayout.getValue()).execute(new FunctionRunnable(function0, 78));
    }
  }

  public static void runMob(final Function0 function0)
  {
    if (((Boolean)ThreadConfig.useCoroutineMob.getValue()).booleanValue()) {
      CoroutineLauncher6.launch(BackgroundScopes.dispatchScope, null, null, new
          MobAction(function0, null), 3);
    }
    else {
      ((ExecutorService)CornerIcons.executorMob.getValue()).execute(new FunctionRunnable(function0, 79));
    }
  }

  public static void runMobAsync(final Function0 function0)
  {
    // Reads the same mob flag as runMob, so one flag switches both methods.
    if (((Boolean)ThreadConfig.useCoroutineMob.getValue()).booleanValue()) {
      CoroutineLauncher6.launch(BackgroundScopes.dispatchScope, null, null, new
          MobAsyncAction(function0, null), 3);
    }
    else {
      // Without the coroutine path, the callback runs inline on the caller's thread and finishes
      // before this method returns.
      function0.invoke();
    }
  }
}
