/*
 * Coroutine body that sends one share package to DMs. invoke builds a fresh instance through
 * create, carrying over the package and the given continuation, and runs invokeSuspend with Unit.
 * invokeSuspend has no suspension point, so it finishes in one step: it checks the incoming
 * result, calls ShareDmHelper.sendToDm with null and the package, and returns Unit, all between
 * trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.share.SearchImageShareHelper$shareImageToDMMultiple$1$1$onSuccess$1$2", f = "SearchImageShareHelper.kt", l = {}, m = "invokeSuspend")
public final class ShareImageDmCoroutine extends SuspendLambda implements Function2 {
    public final BaseSharePackage sharePackage;

    public ShareImageDmCoroutine(BaseSharePackage baseSharePackage, Continuation<? super ShareImageDmCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.sharePackage = baseSharePackage;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShareImageDmCoroutine(sharePackage, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchImageShareHelper@9d.shareImageToDMMultiple$1$1$onSuccess$1$2");
        // The suspended marker it returns is not used, since nothing here suspends.
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        ShareDmHelper.sendToDm(null, this.sharePackage);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchImageShareHelper@9d.shareImageToDMMultiple$1$1$onSuccess$1$2");
        return unit;
    }
}
