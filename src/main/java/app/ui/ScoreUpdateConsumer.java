/*
 * Shared consumer that ignores the value it accepts and only logs a successful score update, with
 * a trace section opened before the log call and closed after it.
 */
package app.ui;

public final class ScoreUpdateConsumer<T> implements ResultConsumer {
   public static final ScoreUpdateConsumer MaskCallbacks = new ScoreUpdateConsumer();

   @Override
   public final void accept(Object obj) {
      TraceSection.begin("CatchBeansPlayingCoordinatorAnchor@ec60.scoreUpdateRunnable$1$2");
      Logger20.info("CatchBeansPlayingCoordinatorAnchor", " update score successfully");
      TraceSection.end("CatchBeansPlayingCoordinatorAnchor@ec60.scoreUpdateRunnable$1$2");
   }
}
