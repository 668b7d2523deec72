package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;

/**
 * Exposes the current tab index and tab changes as observable values.
 */
public interface SearchTabHost2 {
    int getTabIndex();

    NextLiveData<Integer> getTabIndexLiveData();

    NextLiveData<Integer> getTabChangeLiveData();

    String getTabName(int index);
}
