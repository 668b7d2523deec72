/*
 * Receives an image load result and launches PhotoSwapEducationImageCoroutine in the given
 * lifecycle scope with the view and the bitmap. It does so only when the result code is 0 and a
 * bitmap is present; any other result is dropped silently.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;

public final class ScopedBitmapCallback implements BitmapLoadListener2 {
   public final LifecycleCoroutineScope scope;
   public final ImageView view;

   public ScopedBitmapCallback(LifecycleCoroutineScope scope, ImageView view) {
      this.scope = scope;
      this.view = view;
   }

   @Override
   public final void onLoadResult(int resultCode, Bitmap bitmap) {
      if (resultCode == 0 && bitmap != null) {
         ImageView imageView = this.view;
         LifecycleCoroutineScope lifecycleScope = this.scope;
         PhotoSwapEducationImageCoroutine job = new PhotoSwapEducationImageCoroutine(imageView, bitmap, null);
         CoroutineLauncher6.launch(lifecycleScope, null, null, job, 3);
      }
   }
}
