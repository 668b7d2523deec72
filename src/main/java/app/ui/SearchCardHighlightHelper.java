/*
 * Sets or clears a theme-colored foreground on a search card view. While feedback is shown, the
 * feedback view is the target; otherwise the anchor view is.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardFeedbackAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchCardHighlightHelper extends CellHighlighter {
    public final SearchCardFeedbackAssem feedbackAssem;
    public final View anchorView;

    public SearchCardHighlightHelper(SearchCardFeedbackAssem feedbackAssem,
                                     View anchorView, Context context) {
        super(context);
        this.feedbackAssem = feedbackAssem;
        this.anchorView = anchorView;
    }

    @Override
    public final void setHighlighted(boolean highlight) {
        View target = feedbackAssem.shouldShowFeedback()
                ? feedbackAssem.getFeedbackView()
                : anchorView;
        // With no target view there is nothing to change.
        if (target == null) {
            return;
        }
        if (!highlight) {
            target.setForeground(null);
            return;
        }
        // If the anchor's ID is already in the highlighted set, the foreground is cleared instead
        // of tinted.
        if (feedbackAssem.getHighlightedIds()
                .contains(anchorView.getId())) {
            target.setForeground(null);
            return;
        }
        Integer color = ThemeAttrResolver2.resolve(
                R.attr.zc, target.getContext());
        // An unresolved theme attribute falls back to color 0, a fully transparent foreground.
        target.setForeground(new ColorDrawable(color != null ? color.intValue() : 0));
    }
}
