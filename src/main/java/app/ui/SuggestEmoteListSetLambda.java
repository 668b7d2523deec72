/*
 * Observer callback that replaces the whole item list of the suggest-emote content assem's list
 * container with a new collection; the page state argument is not used.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.SuggestEmotePageContentAssem;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuggestEmoteListSetLambda extends LambdaBase implements Function2<SuggestEmotePageState, Collection<? extends DiffItem>, Unit> {
    public final SuggestEmotePageContentAssem assem;

    public SuggestEmoteListSetLambda(SuggestEmotePageContentAssem suggestEmotePageContentAssem) {
        super(2);
        this.assem = suggestEmotePageContentAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(SuggestEmotePageState suggestEmotePageState, Collection<? extends DiffItem> collection) {
        Collection<? extends DiffItem> list = collection;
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
