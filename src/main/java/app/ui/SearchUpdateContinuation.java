/*
 * Publishes a search result together with its index. invokeSuspend first sets the captured index
 * on the view model's indexLiveData. It then posts a new success FetchResult7, built from the
 * captured response's data, on the search result LiveData. invoke runs a fresh copy made by create
 * with Unit.INSTANCE. A failed incoming result is rethrown by ResultUtils.throwOnFailure before
 * either LiveData changes.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponseV2;

import app.sticker.PropPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$postSearchUpdate$1$3", f = "DefaultStickerSource.kt", l = {}, m = "invokeSuspend")
public final class SearchUpdateContinuation extends _0mlP implements Function2 {
    public final PropPanelViewModel stickerSource;
    public final int index;
    // Only its data is read: whatever state this holder had, observers receive a fresh success
    // result wrapping that data.
    public final FetchResult7<SearchEffectResponseV2> response;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStickerSource@cf79.postSearchUpdate$1$3");
        _07td.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Set before the result so that, with setValue delivering synchronously, an observer of
        // the result already reads the new index.
        stickerSource.indexLiveData.setValue(BoxingUtils.boxInt(index));
        ((MutableLiveData<FetchResult7<SearchEffectResponseV2>>) stickerSource.searchResultLiveData.getValue()).setValue(FetchResult7.ofSuccess(response.data));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultStickerSource@cf79.postSearchUpdate$1$3");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((a) (Object) create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SearchUpdateContinuation(PropPanelViewModel stickerSource, int i, FetchResult7<SearchEffectResponseV2> response, _03KS<? super SearchUpdateContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.stickerSource = stickerSource;
        this.index = i;
        this.response = response;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new SearchUpdateContinuation(stickerSource, index, response, (_03KS) continuation);
    }
}
