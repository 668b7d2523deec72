package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssemKt$TakoMultiImagePreviewContent$2$1",
        f = "TakoContentPreviewAssem.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TakoPreviewJob extends _0mlP implements Function1 {
    public TakoPreviewJob(_03KS<? super TakoPreviewJob> continuation) {
        super(1, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object p1) {
        _03KS continuation = (_03KS) p1;
        // Each invoke builds a new instance and runs it at once. create produces the same kind of
        // instance for the given continuation.
        return new TakoPreviewJob(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent$2$1");
        _07td.LJFF();
        _0GeD.LIZIZ($result);
        Unit invoke = Unit.INSTANCE;
        TraceSection.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewContent$2$1");
        return invoke;
    }

    @Override
    public final _03KS<Unit> create(_03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new TakoPreviewJob((_03KS) continuation);
    }
}
