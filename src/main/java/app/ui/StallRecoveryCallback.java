/*
 * Timer-task callbacks tied to a StickerHintController. Each stall detection or resolution
 * refreshes its hint, whatever the duration. Start and resume each post its delayedTask on the
 * main-thread handler after 3000 ms.
 */
package app.ui;

public final class StallRecoveryCallback extends BaseTimerTask {
  public final StickerHintController streamMonitor;

  public StallRecoveryCallback(StickerHintController streamMonitor) {
    this.streamMonitor = streamMonitor;
  }

  @Override
  public final void onStallDetected(int durationMs) {
    streamMonitor.refreshHint();
  }

  @Override
  public final void onStallResolved(int durationMs) {

    streamMonitor.refreshHint();
  }

  @Override
  public final void onStart() {
    ViewUtils5.postDelayed(3000L, MainThreadHandler.getHandler(), streamMonitor.delayedTask);
  }

  @Override
  public final void onResume() {
    ViewUtils5.postDelayed(3000L, MainThreadHandler.getHandler(), streamMonitor.delayedTask);
  }
}
