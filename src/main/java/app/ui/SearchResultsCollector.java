/*
 * Zero-argument lambda bound to a search page assem. Each invoke reads itemsByTab from the assem's
 * container view model and returns a newly built list.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchPageAssem;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContentPageContainerVM;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SearchResultsCollector extends LambdaBase implements Function0 {
    public final SelectorSearchPageAssem assem;

    public SearchResultsCollector(SelectorSearchPageAssem assem) {
        super(0);
        this.assem = assem;
    }

    // Flattens the items of every tab into a single list.
    @Override
    public final Object invoke() {
        // The view model is fetched on every invoke, so the result reflects the map as it is at
        // that moment.
        Map<String, List<SelectorContactItem>> map = ((SelectorContentPageContainerVM) assem.contentPageContainerVMLazy.getValue()).itemsByTab;
        ArrayList list = new ArrayList<>();
        // The cast requires itemsByTab to be a LinkedHashMap, whose insertion order sets the order
        // of tabs in the result; an empty map yields an empty list.
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) map).entrySet()) {
            ListUtils14.addAll((Iterable) entry.getValue(), list);
        }
        return list;
    }
}
