/*
 * Two-argument callback that runs the fragment's stored no-argument callback when it receives a
 * OneShot wrapping true. False maps to null and ends processing. The callback field is read on
 * each invocation, so a later assignment takes effect and a null callback is skipped.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuggestEmotePageCallbackFunction extends LambdaBase implements Function2 {

  public final SuggestEmotePageFragment suggestEmotePageFragment;

  public SuggestEmotePageCallbackFunction(SuggestEmotePageFragment suggestEmotePageFragment$ugc_lite_mvh_defaultsRelease) {
    super(2);
    this.suggestEmotePageFragment = suggestEmotePageFragment$ugc_lite_mvh_defaultsRelease;
  }

  @Override
  public final Object invoke(Object av, Object it2) {
    // The wrapper itself is not null-checked, so a null second argument throws
    // NullPointerException at this field read.
    Object value = ((OneShot) it2).value;
    // Only a true value triggers the callback
    Boolean it = (Boolean) (!((Boolean) value).booleanValue() ? null : value);
    if (it != null) {
      final SuggestEmotePageFragment fragment = suggestEmotePageFragment;
      // Read at call time rather than captured in the constructor, so it reflects the fragment's
      // current callback.
      final Function0<Unit> callback = fragment.callback;
      if (callback != null) {
        callback.invoke();
      }
    }
    return Unit.INSTANCE;
  }
}
