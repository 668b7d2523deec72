/*
 * Styling helpers for the suggestion UI: one gives a row a rounded filled or outlined background,
 * the other sets the list's padding, title visibility and layout from the shared TakoSugStyle.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.bot.core.config.TakoSugStyle;
import com.ss.android.ugc.tiktok.lite.R;

public final class TakoSugUtils {
    public static final int ZERO = 0;

    /**
     * The same radius i, in dp, is used for the pressed foreground and the background corners; z
     * chooses a filled background, otherwise a 0.5 dp outline.
     */
    public static void applyBackground(int i, LinearLayoutCompat linearLayoutCompat, boolean z) {
        ViewTouchUtils.setPressedForeground(linearLayoutCompat, DpConverter2.dpToPx(i));
        // Removes any touch listener on the row, so only the pressed foreground set just above
        // reacts to presses.
        linearLayoutCompat.setOnTouchListener(null);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // The two branches set different builder fields: fill color only, or stroke width and
        // color only, never both.
        if (z) {
            gradientDrawableBuilder.colorAttr = R.attr.zc;
        } else {
            gradientDrawableBuilder.strokeWidth = DimenUtils3.roundToInt(DpConverter2.dpToPx(0.5F));
            gradientDrawableBuilder.strokeColor = ViewHelper3.resolveThemeColor(R.attr.zb);
        }
        gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(i);
        linearLayoutCompat.setBackground(gradientDrawableBuilder.build(linearLayoutCompat.getContext()));
    }

    /**
     * A null context returns before anything is changed, leaving title, padding and layout as they
     * were.
     */
    public static void setupSugList(PowerList powerList, Context context, TuxTextView tuxTextView) {
        if (context == null) {
            return;
        }
        DeferredValue2 style = SugStyleHolder.style;
        // With a title the top padding is 8 dp, without one 12 dp; in both cases the bottom
        // padding is 4 dp when the interaction widget shows and 0 dp otherwise.
        if (((TakoSugStyle) style.getValue()).showTitle) {
            ViewHelper2.showView(tuxTextView);
            ViewPaddingUtils.updatePadding(powerList, 0, DimenUtils3.roundToInt(DpConverter2.dpToPx(8)), 0, DimenUtils3.roundToInt(DpConverter2.dpToPx(((TakoSugStyle) style.getValue()).showInteractionWidget ? 4 : 0)), false, 16);
        } else {
            ViewHelper2.hideView(tuxTextView);
            ViewPaddingUtils.updatePadding(powerList, 0, DimenUtils3.roundToInt(DpConverter2.dpToPx(12)), 0, DimenUtils3.roundToInt(DpConverter2.dpToPx(((TakoSugStyle) style.getValue()).showInteractionWidget ? 4 : 0)), false, 16);
        }
        // Short suggestions use a two-column grid with decoration 0; all others use a vertical,
        // non-reversed list with decoration 1.
        if (((TakoSugStyle) style.getValue()).isShortSug) {
            powerList.setLayoutManager(new GridLayoutManager(context, 2));
            powerList.addItemDecoration(new SpacingItemDecoration9(0));
            return;
        }
        powerList.setLayoutManager(new LinearLayoutManager(context, 1, false));
        powerList.addItemDecoration(new SpacingItemDecoration9(1));
    }
}
