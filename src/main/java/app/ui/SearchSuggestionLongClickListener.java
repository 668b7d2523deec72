/*
 * Routes a long click to one of nine static handlers, chosen by the kind code fixed at
 * construction. Kinds 0 to 3 treat target as a photo-mode assem and call its showActionMenu with
 * its own anchor view and the model. Kinds 4 to 8 cast target to a View and pass it with the model
 * to SearchRelatedSuggestionHelper.show. Every handled kind returns true, so the long click counts
 * as consumed.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.PhotoModeRelatedSearchUiAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.SearchRelatedSuggestionVM;

/**
 * Long-click listener shared by several related-search views; {@code kind} selects which handler runs.
 */
public class SearchSuggestionLongClickListener implements View.OnLongClickListener {
    /**
     * Cast to SearchRelatedSuggestionVM by every handler, so any other type throws on long click.
     */
    public Object model;
    /**
     * Cast to PhotoModeRelatedSearchUiAssem for kinds 0 to 3 and to View for kinds 4 to 8. A
     * mismatch throws ClassCastException only when the long click happens.
     */
    public Object target;

    /**
     * Selects the branch in onLongClick. Only 0 to 8 are handled.
     */
    public final int kind;

    /**
     * The arguments come in the order target, model, kind, which differs from the field order.
     * They are stored without checks.
     */
    public SearchSuggestionLongClickListener(Object target, Object model, int kind) {
        super();

        this.kind = kind;
        this.target = target;
        this.model = model;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The clicked view is forwarded but no handler reads it. Each acts only on the stored
        // target and model.
        switch (this.kind) {
            case 0: {
                return onLongClickPhotoMode0((SearchSuggestionLongClickListener)this,view);
            }
            case 1: {
                return onLongClickPhotoMode1((SearchSuggestionLongClickListener)this,view);
            }
            case 2: {
                return onLongClickPhotoMode2((SearchSuggestionLongClickListener)this,view);
            }
            case 3: {
                return onLongClickPhotoMode3((SearchSuggestionLongClickListener)this,view);
            }
            case 4: {
                return onLongClickRelated4((SearchSuggestionLongClickListener)this,view);
            }
            case 5: {
                return onLongClickRelated5((SearchSuggestionLongClickListener)this,view);
            }
            case 6: {
                return onLongClickRelated6((SearchSuggestionLongClickListener)this,view);
            }
            case 7: {
                return onLongClickRelated7((SearchSuggestionLongClickListener)this,view);
            }
            case 8: {
                return onLongClickRelated8((SearchSuggestionLongClickListener)this,view);
            }
        }

        // Unknown kinds return false, leaving the long click unconsumed so the view's default
        // handling can continue.
        return false;
    }

    /**
     * Kinds 4 to 8 share this exact body, passing the stored target view rather than the view that
     * was long-pressed.
     */
    public static final boolean onLongClickRelated4(SearchSuggestionLongClickListener searchSuggestionLongClickListener,View view) {
        SearchRelatedSuggestionHelper.show((View) searchSuggestionLongClickListener.target, (SearchRelatedSuggestionVM) searchSuggestionLongClickListener.model);
        return true;
    }

    public static final boolean onLongClickRelated5(SearchSuggestionLongClickListener searchSuggestionLongClickListener,View view) {
        SearchRelatedSuggestionHelper.show((View) searchSuggestionLongClickListener.target, (SearchRelatedSuggestionVM) searchSuggestionLongClickListener.model);
        return true;
    }

    public static final boolean onLongClickRelated6(SearchSuggestionLongClickListener searchSuggestionLongClickListener,View view) {
        SearchRelatedSuggestionHelper.show((View) searchSuggestionLongClickListener.target, (SearchRelatedSuggestionVM) searchSuggestionLongClickListener.model);
        return true;
    }

    public static final boolean onLongClickRelated7(SearchSuggestionLongClickListener searchSuggestionLongClickListener,View view) {
        SearchRelatedSuggestionHelper.show((View) searchSuggestionLongClickListener.target, (SearchRelatedSuggestionVM) searchSuggestionLongClickListener.model);
        return true;
    }

    public static final boolean onLongClickRelated8(SearchSuggestionLongClickListener searchSuggestionLongClickListener,View view) {
        SearchRelatedSuggestionHelper.show((View) searchSuggestionLongClickListener.target, (SearchRelatedSuggestionVM) searchSuggestionLongClickListener.model);
        return true;
    }

    /**
     * Uses the assem's getAnchorView result rather than the pressed view. Kinds 0 to 3 all share
     * this body.
     */
    public static final boolean onLongClickPhotoMode0(SearchSuggestionLongClickListener searchSuggestionLongClickListener,View view) {
        ((PhotoModeRelatedSearchUiAssem) searchSuggestionLongClickListener.target).showActionMenu(((PhotoModeRelatedSearchUiAssem) searchSuggestionLongClickListener.target).getAnchorView(), (SearchRelatedSuggestionVM) searchSuggestionLongClickListener.model);
        return true;
    }

    public static final boolean onLongClickPhotoMode1(SearchSuggestionLongClickListener searchSuggestionLongClickListener,View view) {
        ((PhotoModeRelatedSearchUiAssem) searchSuggestionLongClickListener.target).showActionMenu(((PhotoModeRelatedSearchUiAssem) searchSuggestionLongClickListener.target).getAnchorView(), (SearchRelatedSuggestionVM) searchSuggestionLongClickListener.model);
        return true;
    }

    public static final boolean onLongClickPhotoMode2(SearchSuggestionLongClickListener searchSuggestionLongClickListener,View view) {
        ((PhotoModeRelatedSearchUiAssem) searchSuggestionLongClickListener.target).showActionMenu(((PhotoModeRelatedSearchUiAssem) searchSuggestionLongClickListener.target).getAnchorView(), (SearchRelatedSuggestionVM) searchSuggestionLongClickListener.model);
        return true;
    }

    public static final boolean onLongClickPhotoMode3(SearchSuggestionLongClickListener searchSuggestionLongClickListener,View view) {
        ((PhotoModeRelatedSearchUiAssem) searchSuggestionLongClickListener.target).showActionMenu(((PhotoModeRelatedSearchUiAssem) searchSuggestionLongClickListener.target).getAnchorView(), (SearchRelatedSuggestionVM) searchSuggestionLongClickListener.model);
        return true;
    }

}
