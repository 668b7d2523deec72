/*
 * Binds a search aweme model to a view and adjusts how it lets go. When the keep-shared-model flag
 * is on in the INFLOW scene, a model that other notify listeners still use is kept, and only this
 * listener is detached. In every other case the base unbind runs. After a successful load, the
 * feedback type from the model's SearchMix data is copied into a SearchFeedFragment's result
 * adapter. Binding also tells the model it was bound.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMix;
import com.ss.android.ugc.aweme.search.pages.result.videosearch.core.ui.SearchFeedFragment;

public final class SearchAwemeModelListener extends SearchBaseModel<SearchAwemeModel> {
    public final SearchScene3 scene;

    @Override
    public final void onUnbind() {
        // Builds a line with the model's listener count and the scene name. The count is null when
        // no model is bound.
        StringBuilder logBuilder = StringBuilderUtils.newStringBuilder();
        logBuilder.append("unbinding SearchAwemeModel listener count: ");
        HandlerHost boundModel = this.model;
        logBuilder.append(boundModel != null ? Integer.valueOf(boundModel.mNotifyListeners.size()) : null);
        logBuilder.append(" scene ");
        logBuilder.append(this.scene.name());
        StringBuilderUtils.release(logBuilder);
        // The shared-model path applies only when the flag is on and the scene is INFLOW.
        // Everything else falls through to the plain base unbind.
        if (((Boolean) FeatureFlags26.keepSharedModel.getValue()).booleanValue() && this.scene == SearchScene3.INFLOW) {
            HandlerHost sharedModel = this.model;
            // With no model, or this listener as the only one left, nothing else depends on the
            // model, so the full base unbind runs.
            if (sharedModel == null || sharedModel.mNotifyListeners.size() <= 1) {
                super.onUnbind();
                return;
            }
            // Other listeners still use the model: only detach this one
            HandlerHost listenerModel = this.model;
            if (listenerModel != null) {
                listenerModel.clearNotifyListener(this);
            }
            // Dropping the reference detaches this listener without going through the base unbind,
            // so the model stays alive for the others.
            this.model = null;
            return;
        }
        super.onUnbind();
    }

    @Override
    public final void onSuccess() {
        super.onSuccess();
        if ((this.view instanceof SearchFeedFragment) && this.view != null) {
            HandlerHost boundModel = this.model;
            String str = null;
            // Model data is read as a SearchMix. With no model or no data, the adapter's
            // feedbackType is overwritten with null.
            SearchMix searchMix = boundModel != null ? (SearchMix) boundModel.getData() : null;
            if (searchMix != null) {
                str = searchMix.feedbackType;
            }
            MusicListAdapter listAdapter = ((SearchFragment) this.view).getResultAdapter();
            // Only a SearchResultAdapter3 carries a feedbackType, so other adapter types are left
            // alone.
            SearchResultAdapter3 resultAdapter = listAdapter instanceof SearchResultAdapter3 ? (SearchResultAdapter3) listAdapter : null;
            if (resultAdapter != null) {
                resultAdapter.feedbackType = str;
            }
        }
    }

    public SearchAwemeModelListener(SearchScene3 searchScene3) {
        this.scene = searchScene3;
    }

    @Override
    public final void onBind(SearchAwemeModel searchAwemeModel) {
        super.onBind(searchAwemeModel);
        // A null model still goes to the base bind but skips the bound hook.
        if (searchAwemeModel != null) {
            searchAwemeModel.onModelBound();
        }
    }
}
