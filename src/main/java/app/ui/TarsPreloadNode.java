/*
 * Task node contract that adds a suspending preload step completing with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TarsPreloadNode extends Context2, TarsTaskNode2 {
    Object preload(TaskContextProvider context, Continuation<? super Unit> continuation);
}
