/*
 * Runnable that renders an item, stores the result as the assem's placeholder and attaches it to
 * the assem's container. bindView clears the container when it has children, adds the placeholder
 * when it has no parent, then sends it a viewAppeared global event. run rethrows only throwables
 * that ExceptionFilter does not mark ignorable.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MultiSparkItemAssem;

import spark.lynx.view.LiteLynxView;

public final class SparkItemBindTask extends MixLynxRenderRunnable {
   public final MultiSparkItemAssem assem;
   public final BulletinSchemaItem item;

   public SparkItemBindTask(LynxCard card, MultiSparkItemAssem assem, BulletinSchemaItem item) {
      super();
      this.assem = assem;
      this.item = item;
   }

   public final void bindView() {
      MultiSparkItemAssem target = this.assem;
      // render gets no existing view here; its result becomes the placeholder that
      // ShopItemRenderTask later renders into.
      target.placeholder = target.getBizVm().getSparkClient().render(this.item, null);
      MultiSparkItemAssem owner = this.assem;
      View container = owner.containerView;
      // A container that is null or not a ViewGroup skips attaching and the event; the placeholder
      // is still stored.
      if (container instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)container;
         if (group != null) {
            if (group.getChildCount() > 0) {
               // Old children are removed before the placeholder is attached.
               ViewUtils5.removeAllChildren(group);
            }

            View placeholderView = owner.placeholder;
            if (placeholderView == null || placeholderView.getParent() == null) {
               Context context = group.getContext();
               if (context != null) {
                  Resources resources = context.getResources();
                  if (resources != null) {
                     resources.getDisplayMetrics();
                  }
               }

               // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
               group.addView(owner.placeholder, new ViewGroup.LayoutParams(-1, -2));
            }

            LiteLynxView lynxView = owner.placeholder;
            if (lynxView != null) {
               lynxView.sendGlobalEventInternal("viewAppeared", null);
            }
         }
      }

   }

   @Override
   public final void run() {
      TraceLogger.begin("MultiSparkItemAssem@20e7.bindData$1$bindAndAttachTask$1");

      try {
         this.bindView();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("MultiSparkItemAssem@20e7.bindData$1$bindAndAttachTask$1");
   }
}
