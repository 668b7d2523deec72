/*
 * Configuration function giving an AssemConfig2 the SpacePostPreviewAssem type and a fixed view
 * id; SubSpaceSettingFragmentBinder uses it for the settings fragment's slot.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.setting.view.assem.SpacePostPreviewAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpacePostPreviewAssemConfig extends LambdaBase implements Function1 {
   public SpacePostPreviewAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // The receiver must be an AssemConfig2, or the cast throws ClassCastException.
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(SpacePostPreviewAssem.class);
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.r1o;
      return Unit.INSTANCE;
   }
}
