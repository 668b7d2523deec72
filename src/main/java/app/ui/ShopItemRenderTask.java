/*
 * Runnable that renders an item again into the assem's existing placeholder view, inside a
 * MixSortTrace section keyed by the item id. run swallows throwables that ExceptionFilter marks
 * ignorable and rethrows the rest.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MultiSparkItemAssem;

public final class ShopItemRenderTask extends MixLynxRenderRunnable {
   public final MultiSparkItemAssem assem;
   public final BulletinSchemaItem item;

   public ShopItemRenderTask(MultiSparkItemAssem assem, BulletinSchemaItem item) {
      super();
      this.assem = assem;
      this.item = item;
   }

   public final void renderItem() {
      MultiSparkItemAssem owner = this.assem;
      // Does nothing unless the assem is bound and already holds a placeholder, such as the one
      // SparkItemBindTask stores.
      if (owner.bound && owner.placeholder != null) {
         // Example: item id 42 gives the name mix_shop_item_render_42; endTrace rebuilds the same
         // string so the pair matches.
         MixSortTrace.beginTrace(StringBuilderCache.release(StringBuilderCache.obtain().append("mix_shop_item_render_").append(this.item.itemId)));
         this.assem.getBizVm().getSparkClient().render(this.item, this.assem.placeholder);
         MixSortTrace.endTrace(StringBuilderCache.release(StringBuilderCache.obtain().append("mix_shop_item_render_").append(this.item.itemId)));
      }
   }

   @Override
   public final void run() {
      TraceLogger.begin("MultiSparkItemAssem@20e7.bindData$1$bindTask$1");

      try {
         this.renderItem();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("MultiSparkItemAssem@20e7.bindData$1$bindTask$1");
   }
}
