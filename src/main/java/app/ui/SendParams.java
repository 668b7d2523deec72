/*
 * Immutable holder for a conversation, its monitor options and a needsRefresh flag.
 */
package app.ui;

public final class SendParams {
   public final Conversation request;
   public final SendMessageMonitorInitParams sendOptions;
   public final boolean needsRefresh;

   public SendParams(Conversation request, SendMessageMonitorInitParams sendOptions, boolean needsRefresh) {
      this.request = request;
      this.sendOptions = sendOptions;
      this.needsRefresh = needsRefresh;
   }
}
