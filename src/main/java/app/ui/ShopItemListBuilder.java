/*
 * Builds a ShopItemList by letting the given function fill a fresh ChecklistBuilder, then wrapping
 * that builder's checks list.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopItemListBuilder {
    public static final <C> ShopItemList<C> build(Function1<? super ChecklistBuilder<C>, Unit> function1) {
        ChecklistBuilder checklistBuilder = new ChecklistBuilder();
        function1.invoke(checklistBuilder);
        return new ShopItemList<>(checklistBuilder.checks);
    }
}
