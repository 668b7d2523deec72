/*
 * Configuration function giving an AssemConfig2 the SendToRandomPanelAssem type and a fixed view
 * id; SubGiftSendSheetBinder supplies it for the sheet's slot.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.SendToRandomPanelAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendToRandomPanelAssemConfig extends LambdaBase implements Function1 {
   public SendToRandomPanelAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // The receiver must be an AssemConfig2; any other type makes the cast throw.
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(SendToRandomPanelAssem.class);
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.y51;
      return Unit.INSTANCE;
   }
}
