/*
 * Sends one "survey_image_display" event per load outcome, packing a success flag, the stored
 * imageUrl and the uri's path into a ValueTriple. A null uri becomes the string "null" through
 * String.valueOf, so the event still sends.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

/**
 * 图片加载监听器和埋点上报
 */
public final class SurveyImageLoadListener extends BaseImageListener3 {

   public final String imageUrl;

   /**
    * 图片加载失败
    */
   @Override
   public final void onFailure(Uri uri, View view, Throwable throwable) {
      String path = String.valueOf(uri != null ? uri.getPath() : null);
      SurveyEventLogger.sendEvent("survey_image_display", new ValueTriple(false, imageUrl, path));
   }

   /**
    * 图片设置成功
    */
   @Override
   public final void onFinalImageSet(Uri uri, View view, ImageSize imageInfo, Animatable animatable) {
      String path = String.valueOf(uri != null ? uri.getPath() : null);
      SurveyEventLogger.sendEvent("survey_image_display", new ValueTriple(true, imageUrl, path));
   }

   public SurveyImageLoadListener(String imageUrl) {
      this.imageUrl = imageUrl;
   }
}
