/*
 * A zero-argument supplier that returns PageConfigHolder.pageId. The value is read on each invoke,
 * so any change made to it after construction is seen.
 */
package app.ui;

import com.ss.android.ugc.aweme.prop.activity.StickerPropDetailActicity;

import kotlin.jvm.functions.Function0;

public final class StickerPageIdProvider implements Function0 {
   public final PageConfigRegistry registry;

   public StickerPageIdProvider(PageConfigRegistry registry) {
      this.registry = registry;
   }

   @Override
   public final Object invoke() {
      String pageId = StickerPropDetailActicity._pnsPageId;
      return PageConfigHolder.pageId;
   }
}
