/*
 * Fragment-load callback with one handler that takes no arguments.
 */
package app.ui;

public final class StubLoadFailureListener implements FragmentLoadCallback {
    @Override
    public final void onFragmentLoad() {
        int level = LogSettings.level;
        throw null;
    }
}
