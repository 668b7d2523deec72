/*
 * Hides the red dot on the suggest entrance: it finds the first type-4 item in the received
 * state's item list, swaps it in place for a dot-less SubWaveSuggestEntranceItem, then asks the
 * view model to apply a SubWaveEntranceStateReducer carrying the old and new items. The state's
 * own list is modified before setState runs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveEntranceHideReducer extends LambdaBase implements Function1 {
    public final SubWaveEmotePageViewModel viewModel;

    public SubWaveEntranceHideReducer(SubWaveEmotePageViewModel subWaveEmotePageViewModel) {
        super(1);
        this.viewModel = subWaveEmotePageViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SubWaveEmotePageState subWaveEmotePageState = (SubWaveEmotePageState) obj;
        Iterator iterator = subWaveEmotePageState.items.iterator();
        Object found = null;
        // Find the first suggest-entrance item (type 4)
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (((EmoteListItem) next).getType() == 4) {
                found = next;
                break;
            }
        }
        EmoteListItem emoteListItem = (EmoteListItem) found;
        // Nothing happens when no type-4 item exists or the match is some other item class.
        // indexOf finds the same position because any earlier equal item would itself be a type-4
        // entrance. Example: [description, entrance(dot), add] becomes [description, entrance(no
        // dot), add].
        if ((emoteListItem instanceof SubWaveSuggestEntranceItem) && subWaveEmotePageState.items.contains(emoteListItem)) {
            SubWaveSuggestEntranceItem subWaveSuggestEntranceItem = new SubWaveSuggestEntranceItem(false);
            int indexOf = subWaveEmotePageState.items.indexOf(emoteListItem);
            ListProtector.remove(subWaveEmotePageState.items, indexOf);
            ListProtector.add(subWaveEmotePageState.items, indexOf, subWaveSuggestEntranceItem);
            this.viewModel.setState(new SubWaveEntranceStateReducer(emoteListItem, subWaveSuggestEntranceItem));
        }
        return Unit.INSTANCE;
    }
}
