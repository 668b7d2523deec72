package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Empty suspend lambda for IMSendMessageServiceImplKt.runSerialOnceSafe. */
@_0myo(c = "com.ss.android.ugc.aweme.im.send.service.IMSendMessageServiceImplKt$runSerialOnceSafe$2", f = "IMSendMessageServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class RunSerialOnceSafeAction extends _0mlP implements Function1 {

    public RunSerialOnceSafeAction(_03KS<? super RunSerialOnceSafeAction> c) {
        // Arity 1: the only argument is the continuation.
        super(1, (_03KS) c);
    }

    @Override
    public final _03KS<Unit> create(_03KS<?> completion) {
        // Single-argument create, matching the Function1 arity.
        return (_03KS) new RunSerialOnceSafeAction((_03KS<? super RunSerialOnceSafeAction>) completion);
    }

    @Override
    public final Object invoke(Object c) {
        _03KS continuation = (_03KS) c;
        // Builds the instance directly; the continuation is the sole input.
        return new RunSerialOnceSafeAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMSendMessageServiceImplKt@b208.runSerialOnceSafe$2");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // No work happens between begin and end; the body only returns Unit.
        TraceLogger.end("IMSendMessageServiceImplKt@b208.runSerialOnceSafe$2");
        return Unit.INSTANCE;
    }
}
