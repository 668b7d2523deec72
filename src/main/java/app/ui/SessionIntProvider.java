/*
 * Zero-argument provider returning hasLancet from the current BtmSettings config. PreferenceCache
 * uses it for sessionIntValue.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class SessionIntProvider extends _0mlQ implements Function0 {
   public SessionIntProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return BtmSettings.getSettings().getConfig().hasLancet();
   }
}
