/*
 * Kotlin one-argument function that copies a ViewState10 with the stored start and end values
 * written into the copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StartEndWidthUpdate extends LambdaBase implements Function1 {
   public final float start;
   public final float end;

   public StartEndWidthUpdate(float start, float end) {
      super(1);
      this.start = start;
      this.end = end;
   }

   @Override
   public final Object invoke(Object o) {
      ViewState10 state = (ViewState10) o;
      float startValue = this.start;
      float endValue = this.end;
      // end is passed in two argument positions and start in one.
      return ViewState10.copy(state, null, false, 0L, 0L, false, 0L, null, startValue, 0.0F, endValue, 0.0F, endValue, false, false, 13695);
   }
}
