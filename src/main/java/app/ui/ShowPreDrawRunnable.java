/*
 * When run, takes the current time as the render timestamp and reports the span from startTime to
 * it through the caption reporter of the edit view's text sticker view. The work sits inside a
 * named trace section. Any exception is rethrown unless ExceptionMonitor.shouldSwallow accepts it.
 */
package app.ui;

import android.view.View;

public final class ShowPreDrawRunnable implements Runnable {
   public final View view;
   public final TextStickerEditView editView;
   public final long startTime;

   @Override
   public final void run() {
      TraceUtils.beginSection("TextStickerEditView@fa4e.show$$inlined$doOnPreDraw$1");
      try {
         long renderTs = System.currentTimeMillis();
         TextStickerView textStickerView = this.editView.getAbilityContainer().textStickerView;
         // No report is made when the text sticker view or its reporter is null.
         if (textStickerView != null) {
            CaptionReporter reporter = textStickerView.getCaptionReporter();
            if (reporter != null) {
               reporter.onRangeChanged(this.startTime, renderTs);
            }
         }
      } catch (Throwable e) {
         if (!ExceptionMonitor.shouldSwallow(e)) {
            throw e;
         }
      }
      TraceUtils.endSection("TextStickerEditView@fa4e.show$$inlined$doOnPreDraw$1");
   }

   public ShowPreDrawRunnable(View view, TextStickerEditView editView, long startTime) {
      this.view = view;
      this.editView = editView;
      this.startTime = startTime;
   }
}
