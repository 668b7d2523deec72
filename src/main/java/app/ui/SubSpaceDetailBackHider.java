/*
 * One-argument lambda on the subscription detail fragment that takes a Boolean and records it as
 * the back-hidden flag in the fragment's source state, hiding the back container when the flag is
 * true and LiveFansClubHideBackContainerSettings allows it. After the flag becomes true, later
 * calls change nothing; it always returns Unit.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment;
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubHideBackContainerSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailBackHider extends LambdaBase implements Function1 {
   public final SubSpaceDetailFragment fragment;

   public SubSpaceDetailBackHider(SubSpaceDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      // Unboxing means a null argument throws NullPointerException.
      boolean hidden = (Boolean) value;
      PostDetailState detailState = this.fragment.getSourceState();

      // 仅在尚未隐藏时记录状态并按设置隐藏返回区域
      if (detailState != null && !detailState.isBackHidden) {
         // The state is fetched again, so it is null-checked a second time.
         PostDetailState currentState = this.fragment.getSourceState();
         if (currentState != null) {
            // Example: a call with false while not hidden stores false and hides nothing; a later
            // call with true can still hide.
            currentState.isBackHidden = hidden;
         }

         if (hidden && LiveFansClubHideBackContainerSettings.INSTANCE.getValue()) {
            View backContainer = this.fragment.backContainer;
            if (backContainer != null) {
               // 8 is Android's View.GONE, so the container also gives up its layout space.
               ViewUtils5.setVisibility(8, backContainer);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
