/*
 * Calls AvatarPanelKt.showAvatarPanel again with the view model, back and retry actions, content,
 * header, banner flag, title and timeout captured at construction. The ComposerHandle comes from
 * its first argument, and the call returns Unit. A second argument that is not a Number makes the
 * cast fail before the panel is shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SocialAvatarLambda extends LambdaBase implements Function2 {
   public final boolean showBanner;
   public final long timeoutMs;
   public final String title;
   public final BaseSocialAvatarCreationVM viewModel;
   public final int changed;
   public final int changed1;
   public final QuadFunction<AvatarState3, DetectionStage, ComposerHandle, Integer, Unit> header;
   public final Function0<Unit> onRetry;
   public final Function0<Unit> content;
   public final Function0<Unit> onBack;

   public SocialAvatarLambda(BaseSocialAvatarCreationVM viewModel, Function0<Unit> onBack, Function0<Unit> content, QuadFunction<? super AvatarState3, ? super DetectionStage, ? super ComposerHandle, ? super Integer, Unit> header, boolean showBanner, String title, long timeoutMs, Function0<Unit> onRetry, int changed, int changed1) {
      super(2);
      this.viewModel = viewModel;
      this.onBack = onBack;
      this.content = content;
      // At runtime only the QuadFunction type is checked; its type arguments are erased, so a
      // mismatched header would fail only when it is called.
      this.header = (QuadFunction<AvatarState3, DetectionStage, ComposerHandle, Integer, Unit>) header;
      this.showBanner = showBanner;
      this.title = title;
      this.timeoutMs = timeoutMs;
      this.onRetry = onRetry;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ComposerHandle composer = (ComposerHandle) p1;
      ((Number) p2).intValue();
      // Bit 0 of changed is forced on before markChanged, so 6 is passed as markChanged(7).
      // changed1 goes through unchanged.
      AvatarPanelKt.showAvatarPanel(this.viewModel, this.onBack, this.content, this.header, this.showBanner, this.title, this.timeoutMs, this.onRetry, composer, ChangedFlags.markChanged(this.changed | 1), this.changed1);
      return Unit.INSTANCE;
   }
}
