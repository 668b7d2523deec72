/*
 * Task node contract that adds a suspending download step completing with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TarsDownloadNode extends Context2, TarsTaskNode2 {
    Object download(TaskContextProvider context, Continuation<? super Unit> continuation);
}
