/*
 * One-argument Kotlin function reference bound to an AudioRecordPresenterImpl; invoke casts its
 * argument to ScrollState2 and writes it straight into the presenter's scrollState field,
 * replacing the old value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollStateUpdater extends FunctionReferenceBase implements Function1 {
   public ScrollStateUpdater(AudioRecordPresenterImpl presenter) {
      super(1, presenter, AudioRecordPresenterImpl.class, "updateScrollState", "updateScrollState(Lcom/ss/android/ugc/aweme/shortvideo/edit/audioedit/record/ScrollState;)V", 0);
   }

   @Override
   public final Object invoke(Object state) {
      ((AudioRecordPresenterImpl)this.receiver).scrollState = (ScrollState2)state;
      return Unit.INSTANCE;
   }
}
