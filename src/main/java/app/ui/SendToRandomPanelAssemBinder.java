/*
 * Binder function run against an Assembler that binds a UI slot owned by the held
 * SendToRandomPanelAssem, configured by GiftSubGoalLynxAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.SendToRandomPanelAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendToRandomPanelAssemBinder extends LambdaBase implements Function1 {
   public final SendToRandomPanelAssem assem;

   public SendToRandomPanelAssemBinder(SendToRandomPanelAssem assem) {
      super(1);
      this.assem = assem;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // Together with SubGiftSendSheetBinder this forms a chain: the sheet's slot gets
      // SendToRandomPanelAssem, whose own slot gets GiftSubGoalLynxAssem.
      assembler.bindUISlot(this.assem, new GiftSubGoalLynxAssemConfig());
      return Unit.INSTANCE;
   }
}
