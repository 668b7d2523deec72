/*
 * Highlights a pressed word cell with a rounded, theme-coloured foreground on its row view and
 * removes it when the press ends.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ss.android.ugc.aweme.search.detail.relatedsearch.ui.RelatedSearchWordCellOPT1;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchWordCellOPT1Highlighter extends PressFeedbackHandler {
    public final RelatedSearchWordCellOPT1 cell;
    public final Context themeContext;

    @Override
    public final void onPressedChanged(boolean pressed) {
        Drawable build;
        View view = this.cell.itemView;
        if (pressed) {
            DrawableBuilder builder = new DrawableBuilder();
            // The corner radius is 12 dp converted to pixels, and the drawable is built against
            // themeContext rather than the cell's own context.
            builder.cornerRadius = UnitConverter.dp2px(12);
            builder.colorAttr = R.attr.zc;
            build = builder.build(this.themeContext);
        } else {
            build = null;
        }
        view.setForeground(build);
    }

    public SearchWordCellOPT1Highlighter(RelatedSearchWordCellOPT1 relatedSearchWordCellOPT1, Context context, Context context2) {
        // As in the plain cell variant, the second context feeds the superclass and the first is
        // stored.
        super(context2);
        this.cell = relatedSearchWordCellOPT1;
        this.themeContext = context;
    }
}
