/*
 * Image load listener whose failure and final-image callbacks both do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class SimpleImageLoadListener extends ImageLoadListener35 {
   @Override
   public final void onFailure(String id, Throwable throwable) {
   }

   @Override
   public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
   }
}
