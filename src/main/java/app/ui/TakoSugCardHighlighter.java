package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.TakoSugCardItemAssem;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * A highlighter that applies a foreground highlight effect to a TakoSugCard item.
 *
 * The highlighter sets the foreground color of the item view from a theme attribute when it is highlighted
 * and clears it otherwise.
 */
public final class TakoSugCardHighlighter extends HighlightBase {
    public final Context context;
    public final TakoSugCardItemAssem assembler;

    public TakoSugCardHighlighter(Context context, TakoSugCardItemAssem assembler) {
        super(context);
        this.context = context;
        this.assembler = assembler;
    }

    /**
     * Highlighting lays a ColorDrawable from theme attribute R.attr.zc over the item view;
     * unhighlighting removes the foreground.
     */
    @Override
    public final void setHighlighted(boolean highlighted) {
        if (highlighted) {
            TakoSugCardItemAssem takoSugCardItemAssem = assembler;
            View view = takoSugCardItemAssem.itemView;
            // No-op while the assem has no item view.
            if (view != null) {
                Integer color = ThemeAttrResolver2.resolveColor(R.attr.zc, context);
                // An unresolved attribute gives color 0, a fully transparent overlay.
                view.setForeground(new ColorDrawable(color != null ? color.intValue() : 0));
            }
        } else {
            View view2 = assembler.itemView;
            if (view2 != null) {
                view2.setForeground(null);
            }
        }
    }
}
