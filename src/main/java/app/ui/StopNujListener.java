/*
 * Listener registered under the name stop_nuj. A stop request sets DeferredTaskHolder.stopped and
 * completes the current NujFlowController when there is one; the request string is not read.
 */
package app.ui;

public final class StopNujListener implements EventListener3 {
    public static final StopNujListener INSTANCE = new StopNujListener();

    @Override
    public final String getName() {
        return "stop_nuj";
    }

    @Override
    public final void onStopRequested(final String s) {
        DeferredTaskHolder.stopped = true;
        final NujFlowController controller = NujCenter.controller;
        if (controller != null) {
            controller.complete();
        }
    }
}
