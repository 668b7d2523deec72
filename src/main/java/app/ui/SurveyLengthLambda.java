/*
 * A size callback that does nothing when visible is true. Otherwise it copies the expanded flag
 * onto the panel card and translates the card by the gap between scale times height and the
 * measured size.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurveyLengthLambda extends LambdaBase implements Function1 {
   public final boolean visible;
   public final float height;
   public final OrdersController orders;
   public final float scale;
   public final BooleanHolder expandedHolder;

   public SurveyLengthLambda(boolean visible, OrdersController orders, BooleanHolder expandedHolder, float scale, float height) {
      super(1);
      this.visible = visible;
      this.orders = orders;
      this.expandedHolder = expandedHolder;
      this.scale = scale;
      this.height = height;
   }

   @Override
   public final Object invoke(Object p1) {
      LayoutSize size = (LayoutSize) p1;
      if (!this.visible) {
         VideoScaleCard card = this.orders.panel;
         if (card != null) {
            // The flag is read from the shared holder at call time, not captured as a value.
            card.expandedLayout = this.expandedHolder.element;
         }

         // The lower 32 bits of the packed size are compared with the scaled height.
         int offset = (int)(this.scale * this.height - (int)(size.packedValue() & 4294967295L));
         // The panel is read again and checked for null separately from the read above.
         VideoScaleCard target = this.orders.panel;
         if (target != null) {
            target.translateTo(-offset);
         }
      }

      return Unit.INSTANCE;
   }
}
