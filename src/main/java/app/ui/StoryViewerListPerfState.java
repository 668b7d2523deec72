/*
 * Static state shared with the story viewer list report task: a duration, the entry source and
 * method, and one coroutine scope on the shared dispatcher.
 */
package app.ui;

public final class StoryViewerListPerfState {

    public static final ScopeHolder scope;

    public static long duration;

    public static String enterFrom;

    public static String enterMethod;

    static {
        long j = duration;
        // Empty strings are the reset values that the report task restores after each send.
        enterFrom = "";
        enterMethod = "";
        scope = CoroutineScopeFactory2.create(CoroutineDispatchers.dispatcher);
    }
}
