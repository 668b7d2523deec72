/*
 * Turns suggestion callbacks into actions of an EditEffectSearchSugFragment: a click runs its
 * search action with the suggestion's content, and an item event runs its sugItemEvent action with
 * the same params.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

public final class SugEntityListener implements SugListener {
    public final EditEffectSearchSugFragment fragment;

    public SugEntityListener(EditEffectSearchSugFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSugClicked(SearchSugEntity sugEntity) {
        ((EditEffectSearchSugActions) this.fragment.getActions()).search.invoke(sugEntity.content);
    }

    @Override
    public void onSugItemEvent(EditEffectSearchSugMobParam params) {
        ((EditEffectSearchSugActions) this.fragment.getActions()).sugItemEvent.invoke(params);
    }
}
