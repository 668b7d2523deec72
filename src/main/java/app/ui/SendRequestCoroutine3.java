/*
 * Completes an image load as a Kotlin two-argument suspend lambda. It records how long the load
 * took on the view model's trace log params, then hands the captured PhotoSearchImageModel to the
 * callback. create copies the four captured values into a fresh instance, and invoke runs that
 * instance's body at once.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;
import com.ss.android.ugc.aweme.vision.RDPhotoSearchTraceLogParams;
import com.ss.android.ugc.aweme.vision.RDPhotoSearchTraceTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM$sendRequest$3$2", f = "PhotoSearchBaseVM.kt", l = {}, m = "invokeSuspend")
public final class SendRequestCoroutine3 extends _0mlP implements Function2 {
   public final Function1<PhotoSearchImageModel, Unit> callback;
   public final PhotoSearchBaseVM viewModel;
   public final PhotoSearchImageModel result;
   public final long startTime;

   public SendRequestCoroutine3(PhotoSearchBaseVM viewModel, long startTime, Function1<? super PhotoSearchImageModel, Unit> callback, PhotoSearchImageModel result, _03KS<? super SendRequestCoroutine3> completion) {
      super(2, (_03KS) completion);
      this.viewModel = viewModel;
      this.startTime = startTime;
      this.callback = (Function1<PhotoSearchImageModel, Unit>) callback;
      this.result = result;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> completion) {
      return (_03KS<Unit>) (_03KS) new SendRequestCoroutine3(this.viewModel, this.startTime, this.callback, this.result, (_03KS) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SendRequestCoroutine3) create(scope, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PhotoSearchBaseVM@68d3.sendRequest$3$2");
      _07td.LJFF();
      _0GeD.LIZIZ(result);
      // Timing is skipped when the view model has no traceTime or its log params are null, but the
      // callback still runs; a start of 1000 with the clock at 1250 records a cost of 250.
      RDPhotoSearchTraceTime traceTime = this.viewModel.traceTime;
      if (traceTime != null) {
         RDPhotoSearchTraceLogParams logParams = traceTime.getLogParams();
         if (logParams != null) {
            logParams.setImageLoadCost(_0mi6.LJFF(System.currentTimeMillis() - this.startTime));
         }
      }

      // The callback gets the model captured at construction, not the value passed to
      // invokeSuspend.
      this.callback.invoke(this.result);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PhotoSearchBaseVM@68d3.sendRequest$3$2");
      return unit;
   }
}
