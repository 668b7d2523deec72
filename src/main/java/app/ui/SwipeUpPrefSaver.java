/*
 * Runnable that writes the captured swipe-up flag into the guide preferences under the key
 * "hasSwipedUp", between trace begin and end markers.
 */
package app.ui;

public final class SwipeUpPrefSaver implements Runnable {
    public final boolean hasSwiped;

    @Override
    public final void run() {
        TraceLogger.begin("MainTabGuidePreferences@b699.setHasSwipedUp$1");
        try {
            // apply() commits asynchronously, so this returns before the value reaches disk.
            GuideShownFlag.getPreferences().edit().putBoolean("hasSwipedUp", this.hasSwiped).apply();
        } catch (Throwable th) {
            // Non-ignorable throwables are rethrown, which skips the trace end call.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MainTabGuidePreferences@b699.setHasSwipedUp$1");
    }

    public SwipeUpPrefSaver(boolean z) {
        this.hasSwiped = z;
    }
}
