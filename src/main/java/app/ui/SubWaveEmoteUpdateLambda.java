/*
 * Handles an update event on the sub-wave emote page by swapping an old emote item for a new one
 * in the content assem's list. The event is consumed first, and when that yields null nothing
 * happens. The old item's position is looked up in the list state and logged with the list; the
 * replacement, and the end log after it, happen only when a position is found.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.SubWaveEmotePageContentAssem;
import com.bytedance.common.utility.Logger;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubWaveEmoteUpdateLambda extends LambdaBase implements Function2<SubWaveEmotePageState, ConsumableEvent<? extends Pair<? extends EmoteListItem, ? extends EmoteListItem>>, Unit> {
    public final SubWaveEmotePageContentAssem assem;

    public SubWaveEmoteUpdateLambda(SubWaveEmotePageContentAssem subWaveEmotePageContentAssem) {
        super(2);
        this.assem = subWaveEmotePageContentAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(SubWaveEmotePageState subWaveEmotePageState, ConsumableEvent<? extends Pair<? extends EmoteListItem, ? extends EmoteListItem>> event) {
        // consume comes before anything else; a null payload ends the call with no logging either.
        Pair pair = (Pair) event.consume();
        if (pair != null) {
            SubWaveEmotePageContentAssem subWaveEmotePageContentAssem = this.assem;
            EmoteListItem emoteListItem = (EmoteListItem) pair.getFirst();
            EmoteListItem emoteListItem2 = (EmoteListItem) pair.getSecond();
            ListContainer container = subWaveEmotePageContentAssem.listContainer;
            ListState<DiffItem> listState;
            Integer index;
            // index stays null when the container or its state is missing, which also skips the
            // replacement below.
            if (container != null && (listState = container.getState()) != null) {
                index = listState.indexOf(emoteListItem);
            } else {
                index = null;
            }
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("update start index=");
            newBuilder.append(index);
            newBuilder.append(", ");
            // The item's hash code is logged, with 0 for a null item.
            newBuilder.append(emoteListItem != null ? emoteListItem.hashCode() : 0);
            newBuilder.append(",list=");
            ListContainer container2 = subWaveEmotePageContentAssem.listContainer;
            ListState<DiffItem> listState2;
            List<DiffItem> items;
            // The list is read again through the container for the log, so it shows the items as
            // they are just before the replacement.
            if (container2 != null && (listState2 = container2.getState()) != null) {
                items = listState2.getItems();
            } else {
                items = null;
            }
            newBuilder.append(items);
            Logger.i("subwaveemote", StringBuilderUtils.build(newBuilder));
            // A null or negative index means the old item was not located and the list stays as it
            // was; e.g. an old item at position 2 has position 2 replaced by the new item.
            if (index != null && index.intValue() > -1) {
                ListContainer container3 = subWaveEmotePageContentAssem.listContainer;
                if (container3 != null) {
                    ListState<DiffItem> listState3 = container3.getState();
                    if (listState3 != null) {
                        // The container and state are fetched again rather than reusing listState,
                        // so if either is gone the replace is skipped while the end log is still
                        // written.
                        listState3.replaceAt(index, emoteListItem2);
                    }
                }
                StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                newBuilder2.append("update end index=");
                newBuilder2.append(index);
                newBuilder2.append(", ");
                newBuilder2.append(emoteListItem2 != null ? emoteListItem2.hashCode() : 0);
                newBuilder2.append(",list=");
                // The end log reads the list after replaceAt, showing the new item in place.
                List<DiffItem> items2 = null;
                ListContainer container4 = subWaveEmotePageContentAssem.listContainer;
                if (container4 != null) {
                    ListState<DiffItem> listState4 = container4.getState();
                    if (listState4 != null) {
                        items2 = listState4.getItems();
                    }
                }
                newBuilder2.append(items2);
                Logger.i("subwaveemote", StringBuilderUtils.build(newBuilder2));
            }
        }
        return Unit.INSTANCE;
    }
}
