/*
 * Contract for a pipeline task node: setup, its TaskConfig, input resolution from a TaskSource,
 * suspending await and notify of callbacks, and async and optional flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.tars.settings.TarsConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TarsTaskNode2 {
    void prepare();

    TarsConfig.TaskConfig getTaskConfig();

    Object resolveInputs(TaskSource source);

    Object awaitCallback(ContinuationResultAdapter2 callback, Continuation continuation);

    Object notifyCallback(TaskCallback2 callback, Continuation<? super Unit> continuation);

    boolean isAsync();

    boolean isOptional();
}
