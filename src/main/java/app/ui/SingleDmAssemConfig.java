/*
 * Configuration function that points an AssemConfig2 at PcsServiceBioSingleDMAssem and a fixed
 * view id, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioSingleDMAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleDmAssemConfig extends LambdaBase implements Function1 {
   public SingleDmAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // Mutates the receiver in place; a receiver of another type makes the cast throw
      // ClassCastException.
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(PcsServiceBioSingleDMAssem.class);
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.u_q;
      return Unit.INSTANCE;
   }
}
