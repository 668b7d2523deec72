/*
 * Holds one selling-point text view whose padding and corner radius are applied once, when the
 * holder is built.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class SellingPointsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both sizes are computed once, at class load: 5 dp rounded to whole pixels for spacing, and a
     * 4 dp float radius.
     */
    public static final int itemSpacing = DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(5));
    public static final float cornerRadius = DpConverter2.dpToFloat(4);

    public SellingPointsViewHolder(Context context) {
        super(createItemView(context));
    }

    private static SeaPdpSellingPointsTextView createItemView(Context context) {
        SeaPdpSellingPointsTextView seaPdpSellingPointsTextView = new SeaPdpSellingPointsTextView(context);
        // Applies the shared spacing and radius to the new view before it is passed to the holder.
        SeaPdpSellingPointsTextView.setPaddingAndCornerRadius(seaPdpSellingPointsTextView, itemSpacing, cornerRadius, 2);
        return seaPdpSellingPointsTextView;
    }
}
