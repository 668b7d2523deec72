/*
 * A Function1 that takes a SuggestEmotePageState and reads its countPair. It writes both counts
 * into the suggest emote cell's count text view through string resource v1z and returns Unit.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteContentDescriptionCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmoteCountPairUpdater extends FunctionBase implements Function1 {
  public final SuggestEmoteContentDescriptionCell cell;

  public SuggestEmoteCountPairUpdater(SuggestEmoteContentDescriptionCell suggestEmoteContentDescriptionCell) {
    super(1);
    this.cell = suggestEmoteContentDescriptionCell;
  }

  @Override
  public final Object invoke(Object state) {
    // A non-matching state throws ClassCastException; for a pair of 2 and 8, v1z is formatted with
    // 2 and then 8.
    Pair<Integer, Integer> pair = ((SuggestEmotePageState) state).countPair;
    int intValue = ((Number) pair.getFirst()).intValue();
    int intValue2 = ((Number) pair.getSecond()).intValue();
    ((TextView) this.cell.countTextViewLazy.getValue())
        .setText(ResourceHelper.getString(R.string.v1z, Integer.valueOf(intValue), Integer.valueOf(intValue2)));
    return Unit.INSTANCE;
  }
}
