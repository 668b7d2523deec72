/*
 * Observer callback that replaces the whole item list of the sub-wave content assem's list
 * container with a new collection of emote items; the page state argument is not used.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.SubWaveEmotePageContentAssem;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubWaveEmoteListSetLambda extends LambdaBase implements Function2<SubWaveEmotePageState, Collection<? extends EmoteListItem>, Unit> {
    public final SubWaveEmotePageContentAssem assem;

    public SubWaveEmoteListSetLambda(SubWaveEmotePageContentAssem subWaveEmotePageContentAssem) {
        super(2);
        this.assem = subWaveEmotePageContentAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(SubWaveEmotePageState subWaveEmotePageState, Collection<? extends EmoteListItem> collection) {
        Collection<? extends EmoteListItem> list = collection;
        ListContainer container = this.assem.listContainer;
        // If the container or its state is missing, the new list is dropped, not kept for later.
        if (container != null) {
            ListState<DiffItem> listState = container.getState();
            if (listState != null) {
                listState.setItems(list, null);
            }
        }
        return Unit.INSTANCE;
    }
}
