/*
 * Shared LiveData observer that hands the effects list of each emitted RecommendTrendData to the
 * tracker's search controller through onEffectsLoaded.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class SelectedEffectObserverA<T> implements Observer {
    public static final SelectedEffectObserverA INSTANCE = new SelectedEffectObserverA<>();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RecommendTrendData recommendTrendData = (RecommendTrendData) obj;
        SearchServiceDelegate.tracker.getSearchController().onEffectsLoaded(recommendTrendData.effects);
    }
}
