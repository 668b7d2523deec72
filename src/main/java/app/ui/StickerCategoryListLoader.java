/*
 * Loads the sticker category list. invokeSuspend asks EffectPanelUtils.getCategoryList for the
 * view model's categories and returns that list as its result instead of Unit. invoke creates a
 * fresh instance through create and returns what that instance's invokeSuspend returns, so a
 * caller of invoke gets the List of EffectCategoryModel typed as Object. A failed incoming result
 * is rethrown by ResultUtils.throwOnFailure before the lookup.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

import app.sticker.PropPanelViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$1$1$3$list$1", f = "DefaultStickerSource.kt", l = {}, m = "invokeSuspend")
public final class StickerCategoryListLoader extends _0mlP implements Function2 {
    public final PropPanelViewModel stickerSource;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStickerSource@cf79.<init>$1$1$3$list$1");
        _07td.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Nothing is published here; the list goes back to the caller of invoke.
        List<EffectCategoryModel> list = EffectPanelUtils.getCategoryList(stickerSource);
        TraceLogger.end("DefaultStickerSource@cf79.<init>$1$1$3$list$1");
        return list;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((a) (Object) create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StickerCategoryListLoader(PropPanelViewModel stickerSource, _03KS<? super StickerCategoryListLoader> continuation) {
        super(2, (_03KS) continuation);
        this.stickerSource = stickerSource;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new StickerCategoryListLoader(stickerSource, (_03KS) continuation);
    }
}
