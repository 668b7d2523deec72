/*
 * Passes selection changes in one property group on to its SkuSelector2. A selection stores the
 * item's valueId for the group and a deselection stores null; in both cases the host's listener,
 * if set, gets the group, its index, the valueId, the position and the new state. prepareItem
 * returns items unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.List;

/**
 * Selection listener bound to one property group of a SkuSelector2.
 */
public final class SkuSelectHandler implements SkuSelectListener2 {

    public final SkuSelector2 host;
    public final SkuPropGroup propGroup;
    public final int groupIndex;
    public final List<SkuItem> skuItems;

    public SkuSelectHandler(SkuSelector2 host, SkuPropGroupView propGroup, int groupIndex, List<SkuItem> skuItems) {
        this.host = host;
        this.propGroup = propGroup;
        this.groupIndex = groupIndex;
        this.skuItems = skuItems;
    }

    @Override
    public SkuSelectable prepareItem(SkuSelectable item) {
        return item;
    }

    @Override
    public void onSelect(SkuSelectable item, boolean isSelected, int position) {
        // Items must be SkuItemData, otherwise this cast throws.
        SkuItemData data = (SkuItemData) item;
        if (isSelected) {
            // The host is updated before its listener runs, so the listener sees the new
            // selection.
            host.updateSelectedValue(groupIndex, data.valueId, skuItems);
            SkuGroupSelectListener l = host.listener;
            if (l != null) {
                l.onGroupSelect(propGroup, groupIndex, data.valueId, position, true);
            }
        } else {
            // The deselected item's valueId is still passed to the listener even though the
            // group's stored value is cleared.
            host.updateSelectedValue(groupIndex, null, skuItems);
            SkuGroupSelectListener l = host.listener;
            if (l != null) {
                l.onGroupSelect(propGroup, groupIndex, data.valueId, position, false);
            }
        }
    }
}
