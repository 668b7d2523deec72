/*
 * Decides how the chips of one sale-prop group look, and reacts when a chip is picked, against the
 * selection state shared in SkuSelectionHelper. resolveState counts the SKUs that match a chip
 * combined with the other groups' picks. onSelect writes or clears this group's pick in the owner,
 * then notifies the owner's listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.text.a0;

public final class SpecSelectionRule implements SkuSelectListener2 {
    public final SkuSelectionHelper owner;
    public final int position;
    public final List<SkuItem> skuItems;
    public final SaleProp saleProp;
    public final SkuPropTitleContract propGroup;

    public SpecSelectionRule(SkuSelectionHelper owner, int position, List skuItems, SaleProp saleProp, SkuPropGroup propGroup) {
        this.owner = owner;
        this.position = position;
        this.skuItems = skuItems;
        this.saleProp = saleProp;
        this.propGroup = propGroup;
    }

    /**
     * Example: the owner holds {0: "Red", 1: "S"} and this rule sits at position 1, so chip "M" is
     * counted against ["Red", "M"]. This group's own pick is dropped so that it does not filter
     * its alternatives. The other picks come out in HashMap order, not group order. When a0.LJJJ
     * holds for the value, no count is made. The fourth copyWith argument is true when matches
     * exist or when owner.strategy.allowsUnavailable() holds.
     */
    @Override
    public SkuSelectable resolveState(SkuSelectable pv) {
        FilterChipUiData vo = (FilterChipUiData)pv;
        int matchCount;
        boolean availableOk;
        if (a0.LJJJ((CharSequence)vo.value)) {
            matchCount = 0;
            availableOk = false;
        } else {
            // Count SKUs matching this value combined with the other groups' current selections
            HashMap otherSelections = new HashMap(this.owner.selectedValues);
            otherSelections.remove(position);
            Collection collection = otherSelections.values();
            String[] results;
            String[] appended = new String[]{vo.value};
            results = (String[])collection.toArray(new String[0]);
            matchCount = SkuFinder.countMatching(this.skuItems, ArrayConcat.plus(results, appended));
            availableOk = matchCount > 0;
        }
        return FilterChipUiData.copyWith(vo, availableOk, this.owner.computeState(this.position, this.saleProp.propId, vo.value), matchCount > 0 || this.owner.strategy.allowsUnavailable(), 3);
    }

    /**
     * A checked chip stores its value for this group, and an unchecked one stores null, clearing
     * the group. A null skuItems becomes EmptyItemList.INSTANCE. The owner is updated before the
     * listener, if set, gets the group, position, value, index i and checked flag.
     */
    @Override
    public void onSelect(SkuSelectable pv, boolean b, int i) {
        FilterChipUiData it = (FilterChipUiData) pv;

        if (b) {
            owner.applySelection(position, it.value, skuItems == null ? EmptyItemList.INSTANCE : skuItems);
            SkuGroupSelectListener listener = owner.listener;
            if (listener != null) {
                listener.onGroupSelect(propGroup, position, it.value, i, true);
            }
        } else {
            owner.applySelection(position, null, skuItems == null ? EmptyItemList.INSTANCE : skuItems);
            SkuGroupSelectListener listener = owner.listener;
            if (listener != null) {
                listener.onGroupSelect(propGroup, position, it.value, i, false);
            }
        }

    }
}
