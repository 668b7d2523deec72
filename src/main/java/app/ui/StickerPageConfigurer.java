/*
 * Configures a ParamBuilder for the sticker prop detail page. It registers a StickerPageIdProvider
 * built over the shared PageConfigHolder registry and a ConstantSupplier built with 7, then
 * returns null.
 */
package app.ui;

import app.lambdas.ConstantSupplier;

import com.ss.android.ugc.aweme.prop.activity.StickerPropDetailActicity;

import kotlin.jvm.functions.Function1;

public final class StickerPageConfigurer implements Function1 {
   @Override
   public final Object invoke(Object builder) {
      ParamBuilder paramBuilder = (ParamBuilder)builder;
      String pageId = StickerPropDetailActicity._pnsPageId;
      PageConfigRegistry registry = PageConfigHolder.registry;
      paramBuilder.register(new StickerPageIdProvider(registry));
      paramBuilder.register(new ConstantSupplier(7));
      return null;
   }
}
