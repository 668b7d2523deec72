/*
 * Configures the assem that shows template editing. When invoked with an AssemConfig2, it sets the
 * container id and the request to the given hierarchy type, then has the assembler supply the
 * fragment's hierarchy data through a TemplateEditDataAction. That action carries the template
 * item, both times and the edit flag unchanged.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.TemplateEditFragment;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowTemplateEditAction extends ArityLambda implements Function1 {
   public final Assembler assembler;
   public final TemplateEditFragment fragment;
   public final AssemType<? extends Object> hierarchy;
   public final boolean isEdit;
   public final TemplateItem item;
   public final long startTime;
   public final long syncTime;

   public ShowTemplateEditAction(AssemType<? extends Object> hierarchy, Assembler assembler, TemplateEditFragment fragment, TemplateItem item, long syncTime, long startTime, boolean isEdit) {
      super(1);
      this.hierarchy = hierarchy;
      this.assembler = assembler;
      this.fragment = fragment;
      this.item = item;
      this.syncTime = syncTime;
      this.startTime = startTime;
      this.isEdit = isEdit;
   }

   @Override
   public final Object invoke(Object o) {
      // The argument must be an AssemConfig2, or the cast fails before anything is set.
      AssemConfig2 config = (AssemConfig2) o;
      config.containerId = R.id.hmg;
      config.request = this.hierarchy;
      // A new TemplateEditDataAction is built on each call, so each invoke supplies the values
      // captured at construction.
      this.assembler.provideHierarchyData(this.fragment, new TemplateEditDataAction(this.item, this.syncTime, this.startTime, this.isEdit));
      return Unit.INSTANCE;
   }
}
