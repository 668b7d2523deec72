/*
 * Frame and visibility callbacks for a spark item. onFrame launches a LoadFailedCoroutine for
 * cards whose type is not in the assem's fixed-height set. onItemShown marks the search skin as
 * shown and posts a SparkItemRunnable to the assem's container view.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MultiSparkItemAssem;
import com.ss.android.ugc.aweme.search.SearchSkinAbility;

import tasks.SparkItemRunnable;

public final class SparkItemListener implements MixSearchFrameCallback {
   public final MultiSparkItemAssem assem;

   public SparkItemListener(MultiSparkItemAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onFrame(LynxCard card) {
      if (!MultiSparkItemAssem.fixedHeightTypes.contains(card.cardType)) {
         CoroutineLauncher6.launch(new LoadFailedCoroutine(this.assem, card, null));
      }

   }

   public final void onItemShown(LynxCard card) {
      SearchSkinAbility ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), SearchSkinAbility.class, null);
      // The skin flag is set only when the ability is registered in the assem's scope.
      if (ability != null) {
         ability.setSkinShown(true);
      }

      MultiSparkItemAssem owner = this.assem;
      View container = owner.containerView;
      // With no container view nothing is posted, though the skin flag is still set.
      if (container != null) {
         HandlerHook.viewPost(container, new SparkItemRunnable(owner, card, 18));
      }

   }
}
