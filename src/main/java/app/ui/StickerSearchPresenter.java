/*
 * List presenter that also accepts a search query and an init call, and exposes title and subtitle
 * LiveData.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public abstract interface StickerSearchPresenter<DATA> extends StickerListPresenter<DATA> {
    abstract public void setQuery(String str);

    abstract public void init();

    abstract public MutableLiveData getTitleData();

    abstract public MutableLiveData getSubtitle();
}
