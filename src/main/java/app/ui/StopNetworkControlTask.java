/*
 * Shared task that, inside a trace section, first stops network control for the live preview card
 * business type and then unregisters that type. Any throwable is rethrown unless ExceptionFilter
 * decides to swallow it.
 */
package app.ui;

public final class StopNetworkControlTask implements Runnable {
  public static final StopNetworkControlTask INSTANCE = new StopNetworkControlTask();

  @Override
  public final void run() {
    TraceSection.begin("LivePreviewNetworkControl@96cb.stopNetworkControl$1");

    try {
      BizDispatcher dispatcher = BizDispatcher.INSTANCE;
      BizType6 bizType = BizType6.BIZ_LIVE_PREVIEW_CARD;
      dispatcher.stopControl(bizType);
      dispatcher.unregister(bizType);
    } catch (Throwable t) {
      if (!ExceptionFilter.shouldSwallow(t)) {
        throw t;
      }
    }

    TraceSection.end("LivePreviewNetworkControl@96cb.stopNetworkControl$1");
  }
}
