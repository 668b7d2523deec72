/*
 * Consumes an update event carrying an old and a new EmoteCellData and, when the old one is found
 * in the content assem's list, replaces it in place; unlike the sub-wave handler it writes no
 * logs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.SuggestEmotePageContentAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuggestEmoteStateUpdateLambda extends LambdaBase implements Function2<SuggestEmotePageState, ConsumableEvent<? extends Pair<? extends EmoteCellData, ? extends EmoteCellData>>, Unit> {
    public final SuggestEmotePageContentAssem assem;

    public SuggestEmoteStateUpdateLambda(SuggestEmotePageContentAssem suggestEmotePageContentAssem) {
        super(2);
        this.assem = suggestEmotePageContentAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(SuggestEmotePageState suggestEmotePageState, ConsumableEvent<? extends Pair<? extends EmoteCellData, ? extends EmoteCellData>> event) {
        // consume comes first; a null payload ends the call.
        Pair pair = (Pair) event.consume();
        if (pair != null) {
            SuggestEmotePageContentAssem suggestEmotePageContentAssem = this.assem;
            EmoteCellData emoteCellData = (EmoteCellData) pair.getFirst();
            EmoteCellData emoteCellData2 = (EmoteCellData) pair.getSecond();
            ListContainer container = suggestEmotePageContentAssem.listContainer;
            if (container != null) {
                ListState<DiffItem> listState = container.getState();
                if (listState != null) {
                    Integer index = listState.indexOf(emoteCellData);
                    // A null or negative index leaves the list unchanged.
                    if (index != null && index.intValue() > -1) {
                        // The container and state are fetched again before replacing; if either is
                        // gone by then, the replace is skipped.
                        ListContainer container2 = suggestEmotePageContentAssem.listContainer;
                        if (container2 != null) {
                            ListState<DiffItem> listState2 = container2.getState();
                            if (listState2 != null) {
                                listState2.replaceAt(index, emoteCellData2);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
