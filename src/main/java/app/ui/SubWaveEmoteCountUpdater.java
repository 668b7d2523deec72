/*
 * A Function2 that ignores its first argument and reads a Pair of counts from the second. It
 * writes both numbers into the cell's count text view through string resource ptq and returns
 * Unit.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteContentDescriptionCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubWaveEmoteCountUpdater extends FunctionBase implements Function2 {
  public final SubWaveEmoteContentDescriptionCell cell;

  public SubWaveEmoteCountUpdater(SubWaveEmoteContentDescriptionCell subWaveEmoteContentDescriptionCell) {
    super(2);
    this.cell = subWaveEmoteContentDescriptionCell;
  }

  @Override
  public final Object invoke(Object o, Object countPair) {
    // The second argument must be a Pair of Numbers; the pair 5 and 20 formats ptq with 5 and then
    // 20.
    Pair pair = (Pair) countPair;
    int intValue = ((Number) pair.getFirst()).intValue();
    int intValue2 = ((Number) pair.getSecond()).intValue();
    ((TextView) this.cell.countTextViewLazy.getValue())
        .setText(ResourceHelper.getString(R.string.ptq, Integer.valueOf(intValue), Integer.valueOf(intValue2)));
    return Unit.INSTANCE;
  }
}
