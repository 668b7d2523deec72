/*
 * Binding callback that fills in an assem scope for the space setting fragment: it sets the assem
 * class to SpacePostPreviewAssem, passes the fragment's back-button flag as the only extra under
 * "super_fans_space", and picks a fixed container id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.setting.view.assem.SpacePostPreviewAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpacePreviewSetup extends LambdaBase implements Function1 {
   public final SubSpaceSettingFragment fragment;

   public SpacePreviewSetup(SubSpaceSettingFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      // Unchecked cast; the scope is changed in place and the function returns only Unit.
      AssemBindingScopeWithBehavior scope = (AssemBindingScopeWithBehavior) o;
      scope.assemClass = ReflectionFactoryHolder.createKClass(SpacePostPreviewAssem.class);
      // The flag is a Boolean read when the callback runs, and it is stored in the extras without
      // conversion.
      Boolean hasBackButton = this.fragment.hasBackButton;
      Pair[] params = new Pair[]{new Pair<>("super_fans_space", hasBackButton)};
      scope.extras = MapUtilsKt.mutableMapOf(params);
      scope.containerId = com.ss.android.ugc.tiktok.lite.R.id.r1o;
      return Unit.INSTANCE;
   }
}
