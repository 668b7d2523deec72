/*
 * Delivers a search error to a SearchRelationModel's result listener inside a coroutine step. The
 * constructor captures the model and the exception. invokeSuspend reads resultListener when it
 * runs and calls onError if a listener is set. It returns Unit in that case, or null when no
 * listener is present. invoke runs a copy built by create.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.SupportSearchRelationModel$doRealSearchWithSDK$1$3", f = "SupportSearchRelationModel.kt", l = {}, m = "invokeSuspend")
public final class SearchErrorNotifier extends _0mlP implements Function2 {
    public final Exception error;
    public final SearchRelationModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SupportSearchRelationModel@b348.doRealSearchWithSDK$1$3");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        ContactListener contactListener = this.model.resultListener;
        // Stays null unless a listener received the error, so a null return means no listener was
        // set.
        Unit unit = null;
        if (contactListener != null) {
            contactListener.onError(error);
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("SupportSearchRelationModel@b348.doRealSearchWithSDK$1$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SearchErrorNotifier) create(obj, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SearchErrorNotifier(SearchRelationModel searchRelationModel, Exception exception, _03KS<? super SearchErrorNotifier> continuation) {
        super(2, (_03KS) continuation);
        this.model = searchRelationModel;
        this.error = exception;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new SearchErrorNotifier(this.model, this.error, (_03KS) continuation);
    }
}
