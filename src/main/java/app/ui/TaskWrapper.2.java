/*
 * Extends TaskHandle with task controls. Each method that takes a continuation returns Object:
 * either its result or a signal that it suspended, as Kotlin suspend functions do.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;

import X._03KS;
import X._03Yr;
import kotlin.Unit;

public interface TaskWrapper<IN extends TaskInput, OUT extends AbsTaskOutput> extends TaskHandle<IN, OUT> {
    Object pauseTask(_03KS<? super Unit> continuation);

    Object updateTaskInfo(CreationAsyncTaskInfo creationAsyncTaskInfo, _03KS<? super Unit> continuation);

    /**
     * Takes _03Yr rather than _03KS, as restoreState does.
     */
    Object awaitCompletion(_03Yr continuation);

    Object cancel(_03KS<? super Unit> continuation);

    Object reportError(int i, String str, String str2, String str3, _03KS<? super Unit> continuation);

    Object dispatchChild(CreationAsyncTaskInfo creationAsyncTaskInfo, _03KS<? super Unit> continuation);

    CreationAsyncTaskInfo getParentInfo();

    @Override
    String getTaskId();

    Object restoreState(String str, _03Yr continuation);

    Object runTask(IN in, _03KS<? super OUT> continuation);
}
