/*
 * Handles a screenshot file path for the SKU panel. When the fragment is resumed and not the top
 * page, the file is decoded into a bitmap. The bitmap is then passed, with the content view's
 * context, to the view model's screenshot handler. It returns true in every case.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssemFragment;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM;

public final class SkuPanelImageCallback extends StringPredicate {
   public final SkuPanelAssemFragment fragment;

   public SkuPanelImageCallback(SkuPanelAssemFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final boolean test(String path) {
      if (this.fragment.isResumed() && !this.fragment.isOnTopPage()) {
         // BitmapFactory.decodeFile returns null for a file it cannot decode, and that null is
         // passed on unchanged.
         Bitmap bitmap = BitmapFactory.decodeFile(path);
         View view = this.fragment.contentFragment.getView();
         if (view != null) {
            ((SkuPanelAssemVM) this.fragment.getAssemVM()).screenshotHandler.onScreenshot(view.getContext(), "sku_panel", bitmap, null);
         }
      }
      return true;
   }
}
