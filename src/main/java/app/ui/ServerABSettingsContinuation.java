/*
 * Continuation frame for the suspending ServerAbTestFetcher.getABTestResultForBroadcaster. Unlike
 * the PsiTask frames it has no input slot, only the last resume result and a label. On resume it
 * calls the fetcher again with a null argument and this frame, and returns what the call gives
 * back.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ServerABSettingsApi$Companion",
   f = "ServerABSettingsApi.kt",
   l = 33,
   m = "getABTestResultForBroadcaster"
)
public final class ServerABSettingsContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ServerAbTestFetcher fetcher;

   public ServerABSettingsContinuation(ServerAbTestFetcher fetcher, Continuation<? super ServerABSettingsContinuation> completion) {
      super((Continuation)completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ServerABSettingsApi$Companion@eb56.getABTestResultForBroadcaster$1");
      // The resume value goes on the frame, because the call below passes null for the argument.
      this.result = result;
      // Setting the top bit of label lets the fetcher tell a resumption from a fresh call, by the
      // usual Kotlin coroutine convention.
      this.label |= 0x80000000;
      Object outcome = this.fetcher.getABTestResultForBroadcaster(null, this);
      TraceLogger.end("ServerABSettingsApi$Companion@eb56.getABTestResultForBroadcaster$1");
      return outcome;
   }
}
