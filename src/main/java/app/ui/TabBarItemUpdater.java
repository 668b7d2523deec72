/*
 * One-argument function that takes a PdpTabBarState and returns a copy built by
 * PdpTabBarState.copy$default, carrying the title, index and style this updater was created with.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class TabBarItemUpdater extends LambdaBase implements Function1 {
   public final int style;
   public final String title;
   public final int index;

   public TabBarItemUpdater(String title, int index, int style) {
      super(1);
      this.title = title;
      this.index = index;
      this.style = style;
   }

   @Override
   public final Object invoke(Object state) {
      return PdpTabBarState.copy$default((PdpTabBarState) state, this.title, null, this.index, 0, this.style, false, 42);
   }
}
