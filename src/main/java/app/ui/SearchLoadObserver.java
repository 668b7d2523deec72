/*
 * Observer that closes out an AwemeListPresenter load. On either outcome it clears mIsLoading
 * first, so registered listeners already see loading as finished. On success it hands the result
 * to handleData before notifying them. A null listener list is skipped.
 */
package app.ui;

import java.util.List;

public final class SearchLoadObserver implements _0sg0 {
    public final AwemeListPresenter<ListData<Object>> liveData;

    @Override
    public final void onError(Throwable th) {
        this.liveData.mIsLoading = false;
        BaseModel baseModel = this.liveData;
        List<FeedsNotifyListener> list = baseModel.mNotifyListeners;
        if (list != null) {
            for (FeedsNotifyListener listener : list) {
                // The throwable is passed on cast to Exception.
                listener.onFailed((Exception) th);
            }
        }
    }

    @Override
    public final void onSubscribe(_03s5 disposable) {
    }

    public SearchLoadObserver(AwemeListPresenter<ListData<Object>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.liveData.mIsLoading = false;
        AwemeListPresenter<ListData<Object>> liveData = this.liveData;
        // The result must be a ListData, and it is stored before any listener hears of success.
        liveData.handleData((ListData) obj);
        List<FeedsNotifyListener> list = this.liveData.mNotifyListeners;
        if (list != null) {
            for (FeedsNotifyListener listener : list) {
                listener.onSuccess();
            }
        }
    }
}
