/*
 * Marks the contribute-entrance animation state as on, inside a trace section, through one shared
 * Runnable that has no fields.
 */
package app.ui;

import java.util.Map;

public final class ShowContributeEntranceTask implements Runnable {
    public static final ShowContributeEntranceTask INSTANCE = new ShowContributeEntranceTask();

    @Override
    public final void run() {
        TraceLogger.begin("BattleNewMvpContainerLayout@9816.start$1");
        try {
            Map<String, Boolean> map = AnimationStateStore.stateMap;
            AnimationStateStore.setEntranceState(AnimationEvent.CONTRIBUTE_ENTRANCE, true);
        } catch (Throwable th) {
            // Throwables that the filter accepts are swallowed; any other is rethrown.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("BattleNewMvpContainerLayout@9816.start$1");
    }
}
