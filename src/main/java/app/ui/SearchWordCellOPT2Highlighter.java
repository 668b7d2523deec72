/*
 * Highlights a pressed word cell by giving its row view a theme-coloured foreground drawable with
 * no corner radius set, and clears it on release.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ss.android.ugc.aweme.search.detail.relatedsearch.ui.RelatedSearchWordCellOPT2;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchWordCellOPT2Highlighter extends PressFeedbackHandler {
    public final RelatedSearchWordCellOPT2 cell;

    @Override
    public final void onPressedChanged(boolean pressed) {
        Drawable build;
        View view = this.cell.itemView;
        if (pressed) {
            DrawableBuilder builder = new DrawableBuilder();
            builder.colorAttr = R.attr.zc;
            // Resolves the colour attribute with the cell's own view context, so no separate theme
            // context is stored.
            build = builder.build(this.cell.itemView.getContext());
        } else {
            build = null;
        }
        view.setForeground(build);
    }

    public SearchWordCellOPT2Highlighter(RelatedSearchWordCellOPT2 relatedSearchWordCellOPT2, Context context) {
        super(context);
        this.cell = relatedSearchWordCellOPT2;
    }
}
