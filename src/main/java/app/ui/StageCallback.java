/*
 * Posts each non-null stage name reported by native capture to the session's handler after the
 * configured delay, as a string task; null stages are dropped.
 */
package app.ui;

import app.lambdas.StringTaskRunnable;

public final class StageCallback implements StageListener {
  public final AttributionSession session;

  public StageCallback(AttributionSession attributionSession) {
    this.session = attributionSession;
  }

  @Override // app.ui.StageListener
  public final void onStage(String str) {
    if (str != null) {
      HandlerUtils.postDelayed(AttributionConfig.config.delayMillis, this.session.getHandler(), new StringTaskRunnable(this.session, str, 24));
    }
  }
}
