/*
 * A no-argument function that builds a new SkuPanelAssemScreenshotCallback for the held fragment
 * on each call, so every call returns a separate callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssemFragment;

import kotlin.jvm.functions.Function0;

public final class SkuPanelCreator extends LambdaBase implements Function0 {
   public final SkuPanelAssemFragment fragment;

   @Override
   public final Object invoke() {
      return new SkuPanelAssemScreenshotCallback(this.fragment);
   }

   public SkuPanelCreator(SkuPanelAssemFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
