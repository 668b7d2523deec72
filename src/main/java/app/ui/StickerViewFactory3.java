/*
 * Static factory for sticker list cells and filter tabs. createSticker makes default options, lets
 * the caller adjust them and builds an ImageTextCell from them. It then applies text size and
 * typeface from StickerSettings before handing the TextView to an optional callback. The two tab
 * builders differ only in their constructor arguments, and both copy the onlyBoldOnSelection
 * setting.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerViewFactory3 {
    public static final StickerViewFactory3 INSTANCE = new StickerViewFactory3();

    public static final ImageTextCell createSticker(Context context, Function1<? super TextView, Unit> function1, Function1<? super StickerTextOptions, Unit> function12) {
        StickerTextOptions stickerTextOptions = new StickerTextOptions(context);
        // The options callback is required and runs before the cell is built, so only changes made
        // here reach the cell.
        function12.invoke(stickerTextOptions);
        // Both -1 sentinels, imageSizeOverride and maxSelectedIndex, fall back to imageSize:
        // imageSize 40 with both left at -1 passes 40 in both places.
        ImageTextCell imageTextCell = new ImageTextCell(context, stickerTextOptions.circle, stickerTextOptions.imageSize, stickerTextOptions.paddingTop, stickerTextOptions.paddingBottom, stickerTextOptions.paddingStart, stickerTextOptions.paddingEnd, stickerTextOptions.textSize, stickerTextOptions.fillBackground, 12, 20, stickerTextOptions.cornerRadiusDp, stickerTextOptions.textGravity, stickerTextOptions.iconStartMargin, stickerTextOptions.iconEndMargin, stickerTextOptions.textColor, stickerTextOptions.showCursor, stickerTextOptions.boldOnSelection, stickerTextOptions.iconCount, stickerTextOptions.iconColor, stickerTextOptions.strokeColor, 2, stickerTextOptions.imageSizeOverride == -1 ? stickerTextOptions.imageSize : stickerTextOptions.imageSizeOverride, stickerTextOptions.showIcon, stickerTextOptions.singleLine, false, stickerTextOptions.orientation, stickerTextOptions.maxLines, stickerTextOptions.autoSize, false, stickerTextOptions.focusable, stickerTextOptions.maxSelectedIndex == -1 ? stickerTextOptions.imageSize : stickerTextOptions.maxSelectedIndex, 536870912, 0);
        TextView textView = imageTextCell.getTextView();
        if (textView != null) {
            // The large-text setting gives 12sp plus DrawableTinter.tint; otherwise the text gets
            // 11sp with the normal default typeface. The float overload of setTextSize works in
            // scaled pixels.
            if (StickerSettings.getInstance().useLargeText) {
                textView.setTextSize(12.0f);
                DrawableTinter.tint(textView);
            } else {
                textView.setTextSize(11.0f);
                textView.setTypeface(Typeface.defaultFromStyle(0));
            }
            // The text callback runs after these defaults, so it can override them; it is skipped
            // when the cell has no text view.
            if (function1 != null) {
                function1.invoke(textView);
            }
        }
        return imageTextCell;
    }

    public static final FilterBoxTabView createItemView(Context context) {
        FilterBoxTabView filterBoxTabView = new FilterBoxTabView(14, context, false);
        filterBoxTabView.setOnlyBoldOnSelection(StickerSettings.getInstance().onlyBoldOnSelection);
        return filterBoxTabView;
    }

    public static final FilterBoxTabView createItemViewWithFlag(Context context, boolean z) {
        FilterBoxTabView filterBoxTabView = new FilterBoxTabView(6, context, z);
        filterBoxTabView.setOnlyBoldOnSelection(StickerSettings.getInstance().onlyBoldOnSelection);
        return filterBoxTabView;
    }

    public static final List<Integer> getLayoutIds() {
        return ListUtils16.listOf(new Integer[]{Integer.valueOf(R.layout.fvi), Integer.valueOf(R.layout.fvh)});
    }
}
