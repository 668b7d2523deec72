/*
 * Consumer for settle data in the guess board flow; it only brackets a trace section and reads a
 * config map, leaving its input unused.
 */
package app.ui;

import java.util.Map;

public final class SettleDataConsumer<T> implements ValueConsumer {
    public static final SettleDataConsumer INSTANCE = new SettleDataConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameLiveGuessBoardManager@1365.getSettleDataAndUpdateBoard$3");
        Map<String, Object> map = AppConfig2.DISABLE_GUESS_END_LIVE_LOG;
        TraceLogger.end("GameLiveGuessBoardManager@1365.getSettleDataAndUpdateBoard$3");
    }
}
