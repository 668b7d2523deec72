/*
 * RecyclerView for a SKU grid that keeps its SkuSpecAdapter in a typed field. It turns off item
 * animations and nested scrolling and lets children draw outside its bounds and padding. SPACING,
 * 8 dp rounded to pixels, is used by SkuEdgeSpacingDecoration.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class SkuGridView extends RecyclerView {
    public static final int SPACING = DimensionUtils2.round(DpConverter2.dpToPx(8));
    public SkuSpecAdapter adapter;

    public final void setAdapter(SkuSpecAdapter skuSpecAdapter) {
        this.adapter = skuSpecAdapter;
        setAdapter((RecyclerAdapter) skuSpecAdapter);
    }

    public SkuGridView(Context context, AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
        setItemAnimator(null);
        setNestedScrollingEnabled(false);
        setClipChildren(false);
        setClipToPadding(false);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
