/*
 * Three-argument suspend lambda that logs its second argument as an error under
 * "SmartMovieNLEPipeline" and completes with Unit. The throwable is recorded but not rethrown.
 * invoke ignores its first argument, makes a new handler for the continuation passed third, and
 * runs its body at once.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0Wpr;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.autocut.sdk.smartmovie.domain.SmartMovieNLEPipeline$execute$2", f = "SmartMovieNLEPipeline.kt", l = {}, m = "invokeSuspend")
public final class SmartMovieErrorHandler extends _0mlP implements _0Wpr {
    public Object throwable;

    public SmartMovieErrorHandler(_03KS<? super SmartMovieErrorHandler> continuation) {
        super(3, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        _03KS continuation = (_03KS) o3;
        SmartMovieErrorHandler handler = new SmartMovieErrorHandler(continuation);
        // The second argument is kept as a plain Object and cast only in invokeSuspend.
        handler.throwable = o2;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SmartMovieNLEPipeline@d86f.execute$2");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        // The cast needs throwable to be a Throwable or null; any other type throws
        // ClassCastException here.
        Throwable error = (Throwable) this.throwable;
        Logger.error(LogTags.TAG, "SmartMovieNLEPipeline", "execute error", error);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        TraceSection.end("SmartMovieNLEPipeline@d86f.execute$2");
        return unit;
    }
}
