/*
 * Stores pipeline stages in the order CaseComparator(33) gives, sorted once at construction.
 */
package app.ui;

import lambdas.CaseComparator;

import java.util.List;

public final class SortedItemList<C> {
    public final List<PipelineStage<C>> items;

    public SortedItemList(List<? extends PipelineStage<C>> list) {
        this.items = CollectionsJVM.sortedWith(new CaseComparator(33), list);
    }
}
