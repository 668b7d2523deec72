/*
 * Runnable that reports a failed RTMP upload to the owner's monitor with the captured codes,
 * transport flag and time, wrapped in a trace section.
 */
package app.ui;

public final class RtmpUploadFailedTask implements Runnable {
   public final RtmpPushSession owner;
   public final int code;
   public final int subCode;
   public final boolean useTcp;
   public final long timeMs;
   public final String logMessage;

   public RtmpUploadFailedTask(RtmpPushSession owner, int code, int subCode, boolean useTcp, String logMessage, long timeMs, String extra) {
      super();
      this.owner = owner;
      this.code = code;
      this.subCode = subCode;
      this.useTcp = useTcp;
      this.timeMs = timeMs;
      this.logMessage = extra;
   }

   @Override
   public void run() {
      TraceSections.begin("VeLiveTransportWrapper@6ba5.onUpLoadRtmpFailedLog$1L");
      // The monitor is fetched through the owner when the task runs, not when it is built. Begin
      // and end use the same label so the section nests correctly.
      this.owner.pusherContext.getMonitor().reportRtmpFailed(this.timeMs, this.code, this.subCode, this.useTcp, this.logMessage);
      TraceSections.end("VeLiveTransportWrapper@6ba5.onUpLoadRtmpFailedLog$1L");
   }
}
