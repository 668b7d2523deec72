package app.ui;

import com.bytedance.keva.Keva;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adds one external share record to the history kept in the captured keva store. There is no
 * suspension point, and the write happens once per invocation.
 */
@CoroutineDebugInfo(
        className = "com.ss.android.ugc.aweme.im.sharepanel.impl.share.controller.manager.ShareVideoRecordsManager$addExternalShareRecord$1",
        fileName = "ShareVideoRecordsManager.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class ShareVideoRecordsAddExternalRecordCoroutine extends SuspendLambda
        implements Function2 {

    public final String target;
    public final Keva keva;

    /**
     * @param target The external share target identifier
     * @param keva Storage for the share history
     * @param completion The continuation to resume with the result of this coroutine
     */
    public ShareVideoRecordsAddExternalRecordCoroutine(String target, Keva keva,
                                                        Continuation<? super ShareVideoRecordsAddExternalRecordCoroutine> completion) {
        super(2, (Continuation) completion);
        this.target = target;
        this.keva = keva;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShareVideoRecordsAddExternalRecordCoroutine(target, keva, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((ShareVideoRecordsAddExternalRecordCoroutine) create(o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A terminal resumption point of a coroutine.
     * Builds the share-record entry string from the external record type and the
     * captured target, and writes it to the keva history list via the singleton object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ShareVideoRecordsManager@1d63.addExternalShareRecord$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        ResultUtils.throwOnFailure(result);

        // A one-element, immutable list is handed over, so only this record reaches
        // updateRecentRecords together with the keva store.
        ShareRecordsManager.INSTANCE.updateRecentRecords(
                Collections.singletonList(
                        StringBuilderUtils.build(
                                StringBuilderUtils.newStringBuilder()
                                        .append(ShareRecordType.EXTERNAL.getValue())
                                        .append(':')
                                        .append(target)
                        )
                ),
                keva
        );

        Unit unitResult = Unit.INSTANCE;
        TraceSection.end("ShareVideoRecordsManager@1d63.addExternalShareRecord$1");

        return unitResult;
    }
}
