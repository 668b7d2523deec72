/*
 * Holds a list of checklist items, storing the given list with only its type recast.
 */
package app.ui;

import java.util.List;

public final class ShopItemList<C> {
    public final List<ShopItem<C>> items;

    public ShopItemList(List<? extends ShopItem<C>> list) {
        this.items = (List<ShopItem<C>>) (List) list;
    }
}
