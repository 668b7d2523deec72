/*
 * View model contract exposing live data for empty, error, loading and general state, with
 * refresh, reset, clearing and selection calls; INSTANCE points at the shared
 * SharePanelConfigFactory.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public interface ShareMoreViewModelBase extends ShareViewModelContract {
    public static final SharePanelConfigFactory INSTANCE = SharePanelConfigFactory.INSTANCE;

    @Override // X.ShareViewModelContract
    MutableLiveData getEmptyLiveData();

    @Override // X.ShareViewModelContract
    MutableLiveData getErrorLiveData();

    @Override // X.ShareViewModelContract
    MutableLiveData getLoadingLiveData();

    MutableLiveData getState();

    @Override
    void onCleared();

    @Override
    void refresh();

    @Override
    void reset();

    @Override
    void setSelectedId(String str);
}
