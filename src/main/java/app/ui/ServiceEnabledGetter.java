/*
 * Function that returns the view model's isPspStrategyEnabled result. The value is read from
 * detector.getViewModel() each time the function is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector;

import kotlin.jvm.functions.Function0;

public final class ServiceEnabledGetter extends LambdaBase implements Function0 {
   public final HighIntentCommentDetector detector;
   public ServiceEnabledGetter(HighIntentCommentDetector detector) {
      super(0);
      this.detector = detector;
   }

   @Override
   public final Object invoke() {
      return this.detector.getViewModel().isPspStrategyEnabled();
   }
}
