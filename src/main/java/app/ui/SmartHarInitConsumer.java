/*
 * Takes a boolean and, when it is true, starts the HAR service through SmartHarManager inside a
 * trace section; a null or non-Boolean argument throws at the cast.
 */
package app.ui;

public final class SmartHarInitConsumer<T> implements Consumer2 {

    public static final SmartHarInitConsumer INSTANCE = new SmartHarInitConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceSection.begin("SmartHARServiceImpl@63c6.checkAndInitHarService$background$1");
        boolean showEvts = (boolean) o;
        if (showEvts) {
            SmartHarManager.INSTANCE.initHarService();
        }
        TraceSection.end("SmartHARServiceImpl@63c6.checkAndInitHarService$background$1");
    }
}
