/*
 * Lazy screenshot supplier that reads the widget's screenshot state each time it is called. It
 * returns that state's board bitmap, or null when the widget has no screenshot state yet.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.jvm.functions.Function0;

public final class ScreenshotBitmapLambda extends LambdaBase implements Function0 {
   public final PreviewBulletinEditWidget widget;

   public ScreenshotBitmapLambda(PreviewBulletinEditWidget widget) {
      super(0);
      this.widget = widget;
   }

   @Override
   public final Object invoke() {
      BoardScreenshotState screenshotState = widget.screenshotState;
      if (screenshotState != null) {
         return screenshotState.getV2BoardScreenshotBitmap();
      }
      return null;
   }
}
