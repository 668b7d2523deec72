/*
 * Fills a ValueBinding with template edit data. Each invoke stores a new TemplateEditHierarchyData
 * built from the captured item, times and edit flag, replacing any earlier value.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateEditDataAction extends ArityLambda implements Function1 {
   public final boolean isEdit;
   public final TemplateItem item;
   public final long startTime;
   public final long syncTime;

   public TemplateEditDataAction(TemplateItem item, long syncTime, long startTime, boolean isEdit) {
      super(1);
      this.item = item;
      this.syncTime = syncTime;
      this.startTime = startTime;
      this.isEdit = isEdit;
   }

   @Override
   public final Object invoke(Object o) {
      ((ValueBinding) o).value = new TemplateEditHierarchyData(this.item, this.syncTime, this.startTime, this.isEdit);
      return Unit.INSTANCE;
   }
}
