/*
 * Immutable holder with the same three fields as SendParams: conversation, monitor options and
 * refresh flag.
 */
package app.ui;

public final class SendParamsAlt {
   public final Conversation request;
   public final SendMessageMonitorInitParams sendOptions;
   public final boolean needsRefresh;

   public SendParamsAlt(Conversation request, SendMessageMonitorInitParams sendOptions, boolean needsRefresh) {
      this.request = request;
      this.sendOptions = sendOptions;
      this.needsRefresh = needsRefresh;
   }
}
