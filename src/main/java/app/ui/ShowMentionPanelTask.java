/*
 * Runnable singleton that shows a toast on the current activity with the text from the mention
 * service config, inside named trace markers.
 */
package app.ui;

import android.app.Activity;

public final class ShowMentionPanelTask implements Runnable {
   public static final ShowMentionPanelTask INSTANCE = new ShowMentionPanelTask();

   @Override
   public final void run() {
      TraceLogger.begin("VideoCaptionMentionPanel@9300.onViewCreated$2$1$1");

      try {
         Activity activity = ActivityTracker.getCurrentActivity();
         // With no current activity the toast is skipped without any error.
         if (activity != null) {
            ToastBuilder6 toast = new ToastBuilder6(activity);
            toast.setMessage(MentionServiceProxy.Companion.getInstance().getConfig().getToastText());
            toast.show();
         }
      } catch (Throwable e) {
         // Ignorable throwables are swallowed; others propagate and skip the end marker.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("VideoCaptionMentionPanel@9300.onViewCreated$2$1$1");
   }
}
