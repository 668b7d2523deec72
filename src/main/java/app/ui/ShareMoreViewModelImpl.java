/*
 * Share-target model holding a fixed contact list given at construction, plus four LiveData
 * holders. publish posts that list to results. Keyword changes, refresh and onCleared do nothing,
 * so nothing in this class writes filtered, keyword or state. The getters return the holders
 * themselves, so callers observe and write the same instances.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

public final class ShareMoreViewModelImpl implements ShareMoreViewModelBase
{
	public final List<IMContact> contacts;
	public final MutableLiveData<String> keyword;
	public final MutableLiveData<List<IMContact>> filtered;
	public final MutableLiveData<List<IMContact>> results;
	public final MutableLiveData state;

	@Override
	public final void onCleared() {}

	@Override
	public final void onKeywordChanged(String keyword) {}

	@Override
	public final void publish() {
		// LiveData.setValue must run on the main thread; observers receive the constructor's list
		// reference.
		this.results.setValue(this.contacts);
	}

	@Override
	public final void refresh() {}

	@Override
	public final MutableLiveData getResults() {
		return this.results;
	}

	@Override
	public final MutableLiveData getFiltered() {
		return this.filtered;
	}

	@Override
	public final MutableLiveData getKeyword() {
		return this.keyword;
	}

	@Override
	public final MutableLiveData getState() {
		return this.state;
	}

	public ShareMoreViewModelImpl(List<? extends IMContact> list) {
		// The unchecked cast keeps the caller's list itself, so later changes to it show up on the
		// next publish.
		this.contacts = (List<IMContact>) list;
		this.keyword = new MutableLiveData<>();
		this.filtered = new MutableLiveData<>();
		this.results = new MutableLiveData<>();
		this.state = new MutableLiveData<>();
		new MutableLiveData<>();
	}
}
