/*
 * A Function2 that ignores its first argument and reads a Pair of counts from the second. It
 * writes both counts into the suggest emote cell's count text view through string resource ptq and
 * returns Unit.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteContentDescriptionCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuggestEmoteCountUpdater extends FunctionBase implements Function2 {
  public final SuggestEmoteContentDescriptionCell cell;

  public SuggestEmoteCountUpdater(SuggestEmoteContentDescriptionCell suggestEmoteContentDescriptionCell) {
    super(2);
    this.cell = suggestEmoteContentDescriptionCell;
  }

  @Override
  public final Object invoke(Object o, Object countPair) {
    // Both elements must be Numbers and are narrowed to int with intValue, so a long count beyond
    // the int range does not keep its value.
    Pair pair = (Pair) countPair;
    int intValue = ((Number) pair.getFirst()).intValue();
    int intValue2 = ((Number) pair.getSecond()).intValue();
    ((TextView) this.cell.countTextViewLazy.getValue())
        .setText(ResourceHelper.getString(R.string.ptq, Integer.valueOf(intValue), Integer.valueOf(intValue2)));
    return Unit.INSTANCE;
  }
}
