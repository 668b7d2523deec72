/*
 * StartListener whose onStart ignores its argument, shared through one static INSTANCE.
 */
package app.ui;

public final class StartEventListener implements StartListener {

    @Override
    public final void onStart(int i) {
    }

    public static final StartEventListener INSTANCE = new StartEventListener();
}
