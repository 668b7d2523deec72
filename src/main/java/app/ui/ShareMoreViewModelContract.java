/*
 * View model contract for the share-more contact list: live data for all contacts, selected
 * contacts, title and search UI state, plus refresh, reset, clear and selection calls; INSTANCE
 * exposes the shared ShareListFactory.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

public interface ShareMoreViewModelContract extends ShareViewModelContract {
    public static final ShareListFactory INSTANCE = ShareListFactory.INSTANCE;

    MutableLiveData<List<IMContact>> getContacts();

    MutableLiveData<String> getTitle();

    MutableLiveData<List<IMContact>> getSelectedContacts();

    MutableLiveData<SearchResultState5> getUiState();

    @Override
    void setSelectedId(String str);

    MutableLiveData getState();

    @Override
    void onCleared();

    @Override
    void refresh();

    @Override
    void reset();
}
