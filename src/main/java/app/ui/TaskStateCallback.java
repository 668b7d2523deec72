/*
 * Records the result of a bubble lottie download for one task key in the downloader's status map
 * (1 loaded, 2 failed). It then notifies every listener in the downloader's list and reports the
 * result through BubbleHelper with the bubble type and id.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class TaskStateCallback implements LottieLoadListener5 {
   public final LottieBubbleDownloader taskGroup;
   public final String key;
   public final int bubbleType;
   public final int bubbleId;

   public TaskStateCallback(LottieBubbleDownloader taskGroup, String taskName, int bubbleType, int bubbleId) {
      this.taskGroup = taskGroup;
      this.key = taskName;
      this.bubbleType = bubbleType;
      this.bubbleId = bubbleId;
   }

   @Override
   public void onSuccess(int loadSource) {
      ((Map)this.taskGroup.statusLazy.getValue()).put(this.key, 1);

      // On success, each listener gets onHide. Every list entry must be a PendantActionListener,
      // or the cast throws before the report is sent.
      for (Object o : (List<Object>)this.taskGroup.listenersLazy.getValue()) {
         ((PendantActionListener)o).onHide();
      }

      BubbleHelper helper = BubbleHelper.INSTANCE;
      int type = this.bubbleType;
      int id = this.bubbleId;
      int bool = 1;
      String str = "";

      helper.getClass();
      BubbleHelper.report(bool, type, id, loadSource, str);
   }

   @Override
   public void onFailure(Throwable cause) {
      ((Map)this.taskGroup.statusLazy.getValue()).put(this.key, 2);

      // On failure, each listener gets onFail instead of onHide.
      for (Object o : (List<Object>)this.taskGroup.listenersLazy.getValue()) {
         ((PendantActionListener)o).onFail();
      }

      BubbleHelper helper = BubbleHelper.INSTANCE;
      int type = this.bubbleType;
      int id = this.bubbleId;
      int bool = 0;
      String str = cause.toString();

      helper.getClass();
      // A failure reports status code 1 with the cause's text as the message, while success passes
      // the caller's loadSource.
      BubbleHelper.report(bool, type, id, 1, str);
   }
}
