/*
 * Zero-argument provider returning getDefaultA2 from the current BtmSettings config each time it
 * is invoked.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class SessionIdProviderAlt extends _0mlQ implements Function0 {
   public SessionIdProviderAlt() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return BtmSettings.getSettings().getConfig().getDefaultA2();
   }
}
