/*
 * Removes one emote cell from a copy of the list and, if the add button was hidden, appends a new
 * add row when the reduced count is below the limit. It then passes the counts, flag and list to
 * PromotionPrevPageLambda via setState.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmoteRemoveAction extends LambdaBase implements Function1 {
    public final SuggestEmoteListEmoteCellData emote;
    public final SuggestEmotePageViewModel viewModel;

    public SuggestEmoteRemoveAction(SuggestEmotePageViewModel viewModel, SuggestEmoteListEmoteCellData emote) {
        super(1);
        this.emote = emote;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SuggestEmotePageState state = (SuggestEmotePageState) obj;

        // Nothing changes when the cell is no longer listed.
        if (!state.emotesPageList.contains(this.emote)) return Unit.INSTANCE;

        ArrayList<EmoteCellData> arrayList = new ArrayList<>();
        arrayList.addAll(state.emotesPageList);

        Pair<Integer, Integer> counts = state.counts;
        int intValue = counts.getFirst().intValue();
        int intValue2 = counts.getSecond().intValue();

        arrayList.remove(this.emote);

        _025v booleanRef = new _025v();
        booleanRef.element = state.hasAddBtn;

        // Bring the add button back once there is room again
        if (!booleanRef.element) {
            // Example: count 5, limit 5, no button: 4 < 5, so an add row with curCount 4 goes at
            // the end of the list.
            int i = intValue - 1;
            if (i < intValue2) {
                arrayList.add(new SuggestEmoteAddRow(i, intValue2, false));
                booleanRef.element = true;
            }
        }

        this.viewModel.setState(new PromotionPrevPageLambda(intValue, intValue2, booleanRef, arrayList));
        return Unit.INSTANCE;
    }
}
