/*
 * Static helpers acting on the suggestion anchor view held in
 * SearchRelatedSuggestionUiAssem.anchorView. Each reads the view afresh, and the setters and the
 * binder do nothing when it is null. The helpers toggle a highlight background, hide or show the
 * view, open the options dialog after highlighting, and either install long-press listeners or
 * disable long press.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.SearchRelatedSuggestionUiAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.SearchRelatedSuggestionVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchRelatedSuggestionHelper {
    public static void setHighlighted(boolean flag) {
        // True applies the highlight drawable; false clears the background with resource id 0.
        if (flag) {
            View view = SearchRelatedSuggestionUiAssem.anchorView.get();
            if (view != null) {
                view.setBackgroundResource(R.drawable.d9z);
                return;
            }
            return;
        }
        View view = SearchRelatedSuggestionUiAssem.anchorView.get();
        if (view != null) {
            view.setBackgroundResource(0);
        }
    }

    public static void setHidden(boolean flag) {
        View view = SearchRelatedSuggestionUiAssem.anchorView.get();
        if (view != null) {
            if (flag) {
                // 8 and 0 equal View.GONE and View.VISIBLE, so hiding also removes the view from
                // layout.
                ViewUtils5.setVisibility(8, view);
                return;
            }
            ViewUtils5.setVisibility(0, view);
        }
    }

    public static void show(View contentView, SearchRelatedSuggestionVM viewModel) {
        Context context = contentView.getContext();
        // Without a context, it neither highlights nor opens the dialog.
        if (context == null) {
            return;
        }
        SearchRelatedSuggestionUiAssem.Companion.getClass();
        setHighlighted(true);
        viewModel.showOptionsDialog(context, contentView);
    }

    public static void bindLongClick(boolean flag, SearchRelatedSuggestionVM sug) {
        View view = SearchRelatedSuggestionUiAssem.anchorView.get();
        if (view != null) {
            if (!flag) {
                view.findViewById(R.id.fp7).setLongClickable(false);
                view.setBackground(null);
                view.setOnLongClickListener(NoOpLongClickListenerB.INSTANCE);
                // Disabling long press comes after setOnLongClickListener, because setting a
                // listener makes the view long-clickable again.
                view.setLongClickable(false);
            } else {
                // Five listeners with codes 4 to 8 share the anchor view and the view model; one
                // goes on the anchor itself and the rest on four children.
                View suggestIv = view.findViewById(R.id.ll3);
                suggestIv.setOnLongClickListener(new SearchSuggestionLongClickListener(view, sug, 4));
                View righticon1Iv = view.findViewById(R.id.jhf);
                righticon1Iv.setOnLongClickListener(new SearchSuggestionLongClickListener(view, sug, 5));
                View righticon2Iv = view.findViewById(R.id.jhg);
                righticon2Iv.setOnLongClickListener(new SearchSuggestionLongClickListener(view, sug, 6));
                view.setOnLongClickListener(new SearchSuggestionLongClickListener(view, sug, 7));
                View coverIv = view.findViewById(R.id.fp7);
                coverIv.setOnLongClickListener(new SearchSuggestionLongClickListener(view, sug, 8));
            }
        }
    }

}
