/*
 * Binder function run against an Assembler that binds a UI slot on the held
 * SubSpaceSettingFragment, configured by SpacePostPreviewAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceSettingFragmentBinder extends LambdaBase implements Function1 {
   public final SubSpaceSettingFragment fragment;

   public SubSpaceSettingFragmentBinder(SubSpaceSettingFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // The config sets SpacePostPreviewAssem as the slot's assem type, with a fixed view id.
      assembler.bindUISlot(this.fragment, new SpacePostPreviewAssemConfig());
      return Unit.INSTANCE;
   }
}
