/*
 * A Function1 that takes a SubWaveEmotePageState and reads its countPair. It writes both counts
 * into the cell's lazily created count text view through string resource ptq and returns Unit.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteContentDescriptionCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveEmoteCountPairUpdater extends FunctionBase implements Function1 {
  public final SubWaveEmoteContentDescriptionCell cell;

  public SubWaveEmoteCountPairUpdater(SubWaveEmoteContentDescriptionCell subWaveEmoteContentDescriptionCell) {
    // Arity 1 matches the single state argument of invoke.
    super(1);
    this.cell = subWaveEmoteContentDescriptionCell;
  }

  @Override
  public final Object invoke(Object state) {
    // Any other state type throws ClassCastException, and a null element fails when unboxed; a
    // pair of 3 and 10 formats ptq with 3 and then 10.
    Pair<Integer, Integer> pair = ((SubWaveEmotePageState) state).countPair;
    int intValue = ((Number) pair.getFirst()).intValue();
    int intValue2 = ((Number) pair.getSecond()).intValue();
    ((TextView) this.cell.countTextViewLazy.getValue())
        .setText(ResourceHelper.getString(R.string.ptq, Integer.valueOf(intValue), Integer.valueOf(intValue2)));
    return Unit.INSTANCE;
  }
}
