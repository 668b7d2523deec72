/*
 * Publishes one category's effects after an update. invokeSuspend turns the loading LiveData on
 * when the pair's Boolean is true. It then sets a success FetchResult7 wrapping the captured
 * CategoryEffectModel on the LiveData for the captured category key. invoke runs a copy from
 * create with Unit.INSTANCE, and create passes on all five captured values unchanged.
 * ResultUtils.throwOnFailure rethrows a failed incoming result before either LiveData changes.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import app.sticker.PropPanelViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$postCategoryDataUpdate$2$3", f = "DefaultStickerSource.kt", l = {}, m = "invokeSuspend")
public final class StickerCategoryUpdateContinuation extends _0mlP implements Function2 {
    // Only the Boolean half is read in invokeSuspend; the effects list is carried into the copies
    // made by create.
    public final Pair<List<Effect>, Boolean> effectsWithFlag;
    public final PropPanelViewModel stickerSource;
    public final String categoryKey;
    public final CategoryEffectModel categoryModel;
    public final boolean flag;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStickerSource@cf79.postCategoryDataUpdate$2$3");
        _07td.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Loading is only ever set to true here, never false; for example, a pair of (effects,
        // false) leaves the loading LiveData untouched and only the category is published.
        if (effectsWithFlag.getSecond().booleanValue()) {
            ((MutableLiveData<Boolean>) stickerSource.loadingLiveData.getValue()).setValue(true);
        }
        stickerSource.getCategoryLiveData(categoryKey).setValue(FetchResult7.ofSuccess(categoryModel));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultStickerSource@cf79.postCategoryDataUpdate$2$3");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((a) (Object) create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StickerCategoryUpdateContinuation(Pair<? extends List<? extends Effect>, Boolean> pair, PropPanelViewModel stickerSource, String categoryKey, CategoryEffectModel model,
                                             boolean flag, _03KS<? super StickerCategoryUpdateContinuation> continuation) {
        super(2, (_03KS) continuation);
        // Recasts the wider Pair generics to the field type; the same Pair object is kept.
        this.effectsWithFlag = (Pair<List<Effect>, Boolean>) (Pair) pair;
        this.stickerSource = stickerSource;
        this.categoryKey = categoryKey;
        this.categoryModel = model;
        this.flag = flag;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new StickerCategoryUpdateContinuation(effectsWithFlag, stickerSource, categoryKey, categoryModel, flag, (_03KS) continuation);
    }
}
