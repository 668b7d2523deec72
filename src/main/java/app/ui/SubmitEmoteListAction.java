/*
 * When run with the current page state, it launches a SubWaveSubmitContinuation on the view model,
 * passing it that state snapshot, the view model and the context, and it returns Unit without
 * waiting for the launched work.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubmitEmoteListAction extends LambdaBase implements Function1 {
   public final SubWaveEmotePageViewModel viewModel;

   public final Context context;

   public SubmitEmoteListAction(SubWaveEmotePageViewModel viewModel, Context context) {
      super(1);
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final Object invoke(Object object) {
      SubWaveEmotePageViewModel model = this.viewModel;
      CoroutineLauncher.launch(model, null, new SubWaveSubmitContinuation((SubWaveEmotePageState) object, model, context, null), 3);
      return Unit.INSTANCE;
   }
}
