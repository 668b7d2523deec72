/*
 * Singleton trace event whose getName always returns the constant start_preload.
 */
package app.ui;

public final class StartPreloadEvent extends PoiTraceEvent {
    public static final StartPreloadEvent INSTANCE = new StartPreloadEvent();
    public static final String NAME = "start_preload";

    @Override
    public final String getName() {
        return NAME;
    }
}
