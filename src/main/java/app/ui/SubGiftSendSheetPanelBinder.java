/*
 * Binder function run against an Assembler that binds a UI slot on the held SubGiftSendSheet,
 * passing a new UserSelectPanelAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.fragment.SubGiftSendSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftSendSheetPanelBinder extends LambdaBase implements Function1 {
   public final SubGiftSendSheet sheet;

   public SubGiftSendSheetPanelBinder(SubGiftSendSheet sheet) {
      super(1);
      this.sheet = sheet;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // Same sheet type as SubGiftSendSheetBinder, which binds it with
      // SendToRandomPanelAssemConfig instead.
      assembler.bindUISlot(this.sheet, new UserSelectPanelAssemConfig());
      return Unit.INSTANCE;
   }
}
