/*
 * Passes every popup config result on to its PushCallback with code 1, and ignores results when
 * that callback is null.
 */
package app.ui;

public final class SecondEventListener implements PopupConfigListener {
   public final PushCallback target;

   public SecondEventListener(PushCallback target) {
      this.target = target;
   }

   @Override
   public final void onResult(SheetState8 state) {
      int value = OptimizerHelper.blackDenseRegionValue;
      PushCallback callback = this.target;
      if (callback != null) {
         callback.dispatch(1, state);
      }
   }
}
