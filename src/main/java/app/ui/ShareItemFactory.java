/*
 * Inflates a share-item row and wraps it in a ShareItemHolder, optionally adding horizontal
 * padding and applying live-style heights.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShareItemFactory {
    public static ShareItemHolder createItemHolder(ViewGroup parentView, boolean isPaddingEnabled, LiveStyleConfig liveStyleConfig) {
        LayoutInflater from = ViewUtils5.inflaterFrom(parentView.getContext());
        Integer dp = 0;
        View inflate = ViewUtils5.inflate(from, R.layout.cmk, parentView, false);
        if (isPaddingEnabled) {
            // Padding is 12dp at start and end and 0 at top and bottom, since dp holds 0.
            RtlUtils4.setPaddingAll(inflate, DimensionUtils2.toPixels(DpConverter2.dp(12)), dp, DimensionUtils2.toPixels(DpConverter2.dp(12)), dp, 16);
        }
        // A null liveStyleConfig leaves the inflated layout's own height in place.
        if (liveStyleConfig != null) {
            if (liveStyleConfig.compactHeight) {
                inflate.getLayoutParams().height = DimensionUtils2.toPixels(DpConverter2.dp(60));
            }
            // This is checked after compactHeight, so when both are set the row ends at 68dp, and
            // the icon view becomes a 48dp square.
            if (liveStyleConfig.expandedHeight) {
                inflate.getLayoutParams().height = DimensionUtils2.toPixels(DpConverter2.dp(68));
                View iconView = inflate.findViewById(R.id.ba9);
                if (iconView != null) {
                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = DimensionUtils2.toPixels(DpConverter2.dp(48));
                        layoutParams.width = DimensionUtils2.toPixels(DpConverter2.dp(48));
                    }
                }
            }
        }
        return new ShareItemHolder(inflate);
    }
}
