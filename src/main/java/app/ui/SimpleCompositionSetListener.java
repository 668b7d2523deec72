/*
 * Takes a loaded lottie composition, sets it on the given view and signals success to the optional
 * callback. No pendant field or load flag is touched.
 */
package app.ui;

/**
 * Sets the loaded composition on the lottie view and notifies success.
 */
public final class SimpleCompositionSetListener<T> implements ResultCallback61 {
   public final PausableAnimationViewAlt compositionView;
   public final SuccessFailCallback callback;

   public SimpleCompositionSetListener(final PausableAnimationViewAlt compositionView, final LottieLoadListener6 callback) {
      this.compositionView = compositionView;
      this.callback = callback;
   }

   @Override
   public void onResult(final Object o) {
      // The cast is unchecked, so a result of another type throws ClassCastException before the
      // view is changed.
      LottieComposition2 result = (LottieComposition2) o;
      this.compositionView.setComposition(result);
      SuccessFailCallback cb = this.callback;
      if (cb != null) {
         cb.onSuccess();
      }
   }
}
