/*
 * Collapsing container that always applies scrim changes without animation and reports each change
 * of scrim visibility to an optional listener. scrimVisible holds the last state, starting false.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrimStateView extends CollapsingContainer {
   public boolean scrimVisible;
   public Function1<? super Boolean, Unit> scrimStateListener;

   public final Function1<Boolean, Unit> getScrimStateListener() {
      // Unchecked cast narrowing the stored listener's wildcard type.
      return (Function1<Boolean, Unit>) this.scrimStateListener;
   }

   public final void setScrimStateListener(Function1<? super Boolean, Unit> listener) {
      this.scrimStateListener = listener;
   }

   public ScrimStateView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final void setScrimsShown(boolean enabled, boolean animate) {
      // Scrim changes are always applied without animation
      super.setScrimsShown(enabled, false);
      // Only real transitions notify; repeated calls with the same value, or a first call with
      // false, stay silent.
      if (this.scrimVisible != enabled) {
         this.scrimVisible = enabled;
         Function1<? super Boolean, Unit> listener = this.scrimStateListener;
         if (listener != null) {
            listener.invoke(enabled);
         }
      }

   }
}
