/*
 * Publishes a category's effects for an operate source. invokeSuspend looks up the view model's
 * LiveData for the category key given by the CategoryOperateSource and sets on it a success
 * FetchResult7 wrapping the captured CategoryEffectModel. invoke runs a copy made by create with
 * Unit.INSTANCE; create keeps the constructor's argument order, source first and view model
 * second. A failed incoming result is rethrown first by ResultUtils.throwOnFailure.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;

import app.sticker.PropPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$dealCategoryEffectsOperate$1$1$1$1$3", f = "DefaultStickerSource.kt", l = {}, m = "invokeSuspend")
public final class StickerCategoryEffectsContinuation extends _0mlP implements Function2 {
    public final PropPanelViewModel stickerSource;
    public final CategoryOperateSource source;
    public final CategoryEffectModel categoryModel;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStickerSource@cf79.dealCategoryEffectsOperate$1$1$1$1$3");
        _07td.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The key is read from source when this body runs, not at construction, so the target
        // category is whatever getCategoryKey returns at that moment; setValue needs the main
        // thread.
        stickerSource.getCategoryLiveData(source.getCategoryKey()).setValue(FetchResult7.ofSuccess(categoryModel));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultStickerSource@cf79.dealCategoryEffectsOperate$1$1$1$1$3");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((a) (Object) create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StickerCategoryEffectsContinuation(CategoryOperateSource source, PropPanelViewModel stickerSource, CategoryEffectModel model, _03KS continuation) {
        super(2, continuation);
        this.stickerSource = stickerSource;
        this.source = source;
        this.categoryModel = model;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        PropPanelViewModel stickerSource = this.stickerSource;
        return (_03KS<Unit>) (_03KS) new StickerCategoryEffectsContinuation(source, stickerSource, categoryModel, (_03KS) continuation);
    }
}
