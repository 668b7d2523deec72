/*
 * Wraps a SkuItemView in a 32dp FrameLayout, adding a 10dp end gap when the params allow margins.
 * bind ignores the item and shows data carrying only the position, then the unselected state.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class SkuItemViewHolder extends SkuViewHolder<BlockSpecItem> {
    public final SkuItemView skuItemView;

    public SkuItemViewHolder(ViewGroup parent) {
        super(new FrameLayout(parent.getContext()));
        Integer itemSizeDp = 32;
        ViewUtils5.setLayoutParamsOfView(this.itemView, new FrameLayout.LayoutParams(
                DimensionUtils2.roundToInt(DpConverter2.toPx(itemSizeDp)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(itemSizeDp))));
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        // FrameLayout.LayoutParams extends MarginLayoutParams, so the params built above take the
        // 10dp end gap; other params types get none.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
            marginParams.setMarginEnd(DimensionUtils2.roundToInt(DpConverter2.toPx(10)));
        }

        this.skuItemView = new SkuItemView(this.itemView.getContext());
        View rootView = this.itemView;
        if (rootView instanceof ViewGroup) {
            ViewGroup container = (ViewGroup)rootView;
            container.addView(skuItemView);
            // Turning off clipping keeps SkuItemView's shadow, which reaches 3dp past it, from
            // being cut off by this container.
            container.setClipChildren(false);
        }

    }

    @Override
    public final void bind(int position, Object item) {
        // The item argument is unused. The data holds the position, with every other argument null
        // or false.
        this.skuItemView.bindData(new SkuItemData(null, null, null, position, null, false, false, false));
        this.skuItemView.showUnselected();
    }
}
