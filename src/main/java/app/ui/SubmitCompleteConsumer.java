/*
 * Consumer that ignores the value it receives and applies SubmitFlagResetAction to the view
 * model's state, so the sixth state field becomes a new one-shot holding true.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;

public final class SubmitCompleteConsumer<T> implements ValueConsumer {
   public final SubWaveEmotePageViewModel viewModel;

   public SubmitCompleteConsumer(SubWaveEmotePageViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("SubWaveEmotePageViewModel@2b86.submitEmote$1$1$3$disposable$1");
      this.viewModel.setState(new SubmitFlagResetAction());
      TraceLogger.end("SubWaveEmotePageViewModel@2b86.submitEmote$1$1$3$disposable$1");
   }
}
