/*
 * Routes engine log entries to LinkMicALogger by level. Each entry is tagged with a key built by
 * PlayKeyBuilder from a level-specific number and the name SymphonyEngineInstance. Verbose and
 * Info go through static helper entry points, while Debug, Warn and Error call the logger instance
 * directly.
 */
package app.ui;

public final class SymphonyEngineLogger implements SymphonyLogSink {
   @Override
   public final void log(String tag, LogLevel level, String message, String exception) {
      switch (level) {
         case Verbose:
            LinkMicALogger.vWithDefaults(LinkMicALogger.INSTANCE, PlayKeyBuilder.buildPlayKey(34, "SymphonyEngineInstance"), message, exception, null, 8);
            return;
         case Debug:
            LinkMicALogger.INSTANCE.d(PlayKeyBuilder.buildPlayKey(35, "SymphonyEngineInstance"), message, exception, null);
            return;
         case Info:
            LinkMicALogger.iWithDefaults(8, PlayKeyBuilder.buildPlayKey(36, "SymphonyEngineInstance"), message, exception, null);
            return;
         case Warn:
            LinkMicALogger.INSTANCE.w(PlayKeyBuilder.buildPlayKey(37, "SymphonyEngineInstance"), message, exception, null);
            return;
         case Error:
            LinkMicALogger.INSTANCE.e(PlayKeyBuilder.buildPlayKey(38, "SymphonyEngineInstance"), message, exception, null);
            return;
         default:
            // A level outside the five handled cases throws NoWhenBranchException instead of
            // dropping the entry.
            throw new NoWhenBranchException();
      }
   }
}
