/*
 * Adapts a sub pin card to the native pin card behavior by passing bind, card event, enter, type
 * change and view shown calls unchanged to the wrapped card. The field is typed as the base class,
 * but the constructor accepts only a sub pin card, so onEnter reaches the sub card's pending-card
 * check.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public final class SubPinCardDelegate extends NativePinCardBehavior {
   public final PinCardBase delegate;

   public SubPinCardDelegate(SubPinCardBase delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onBind(SceneContext context, Map<String, ? extends Object> extra) {
      this.delegate.onBind(context, extra);
   }

   @Override
   public final void onCardEvent(PinCardState state, Map<String, ? extends Object> extra) {
      this.delegate.onCardEvent(state, extra);
   }

   @Override
   public final void onEnter(SceneContext context, Map<String, ? extends Object> extra) {
      this.delegate.onEnter(context, extra);
   }

   @Override
   public final void onTypeChanged(PinCardType type, boolean enabled) {
      this.delegate.onTypeChanged(type, enabled);
   }

   @Override
   public final void onViewShown(View view, Map<String, ? extends Object> extra) {
      this.delegate.onViewShown(view, extra);
   }
}
