/*
 * Consumer subscribed by PageStackRegistry.bindFragmentRecord to scene creation events. When an
 * activity-marked host is created and neither the top scene nor the previous scene hosts an
 * ecPageHost, it drops the subscription and clears every page stack and record. The body is
 * wrapped in begin and end trace markers that use the same label.
 */
package app.ui;

public final class StackClearingConsumer<T> implements Consumer2 {
    public static final StackClearingConsumer INSTANCE;
    static {
        INSTANCE = new StackClearingConsumer<>();
    }

    public StackClearingConsumer() {
    }

    @Override
    public final void accept(Object item) {
        TraceLogger.begin("SearchRootPageDataStack@c0d9.fragmentOnCreate$1");
        // Items are assumed to be ScenePageHost; anything else throws ClassCastException.
        ScenePageHost<?> scenePageHost = (ScenePageHost<?>) item;
        if (scenePageHost.host instanceof ActivityMarker) {
            ScenePageHost<?> topScene = ActivityStack2.getTopScene();
            if (!((topScene != null ? topScene.host : null) instanceof ecPageHost)) {
                ScenePageHost<?> previousScene = ActivityStack2.getPreviousScene();
                if (!((previousScene != null ? previousScene.host : null) instanceof ecPageHost)) {
                    // Disposing the subscription and setting it to null lets the next
                    // bindFragmentRecord call subscribe again.
                    Disposable8 disposable8 = PageStackRegistry.subscription;
                    if (disposable8 != null) {
                        disposable8.dispose();
                    }
                    PageStackRegistry.subscription = null;
                    PageStackRegistry.pageStacks.clear();
                    PageStackRegistry.recordsById.clear();
                }
            }
        }
        TraceLogger.end("SearchRootPageDataStack@c0d9.fragmentOnCreate$1");
    }
}
