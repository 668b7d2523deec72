/*
 * Gives a related-search word cell a pressed highlight by setting its row's foreground while
 * pressed and clearing it on release.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.search.detail.relatedsearch.ui.RelatedSearchWordCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchWordCellHighlighter extends PressFeedbackHandler {
    public final RelatedSearchWordCell cell;
    public final Context themeContext;

    @Override
    public final void onPressedChanged(boolean pressed) {
        ColorDrawable colorDrawable;
        View view = this.cell.itemView;
        if (pressed) {
            Integer color = ThemeAttrResolver.resolveColor(R.attr.yl, this.themeContext);
            // The colour comes from a theme attribute resolved against themeContext; if it cannot
            // be resolved, 0 gives a fully transparent fill.
            colorDrawable = new ColorDrawable(color != null ? color.intValue() : 0);
        } else {
            colorDrawable = null;
        }
        view.setForeground(colorDrawable);
    }

    public SearchWordCellHighlighter(RelatedSearchWordCell relatedSearchWordCell, Context context, Context context2) {
        // Argument order differs here: the second context goes to the superclass, and the first is
        // kept for theme lookups.
        super(context2);
        this.cell = relatedSearchWordCell;
        this.themeContext = context;
    }
}
