/*
 * Logs an error from the series top tab init stream under the SeriesTopTabVM tag, using one shared
 * instance that holds no state.
 */
package app.ui;

public final class SeriesTopTabInitErrorConsumer<T> implements Consumer2 {
    public static final SeriesTopTabInitErrorConsumer INSTANCE = new SeriesTopTabInitErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SeriesTopTabVM@c168.handleInit$3");
        // The cast throws ClassCastException if anything other than a Throwable is passed in.
        Throwable th = (Throwable) obj;
        int blackDenseRegionValue = LogConfig.blackDenseRegionValue;
        Logger3.logThrowable("SeriesTopTabVM", th);
        TraceLogger.end("SeriesTopTabVM@c168.handleInit$3");
    }
}
