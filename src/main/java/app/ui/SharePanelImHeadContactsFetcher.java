/*
 * Suspend lambda that fetches active-status observers for the contact list given at construction.
 * It returns the producer's list, or EmptyList if no producer is loaded or the producer returns
 * null. invoke creates a new instance with create and runs its body right away, inside trace begin
 * and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import coroutines.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelImHeadLayout$updatePanelContactList$1", f = "SharePanelImHeadLayout.kt", l = {}, m = "invokeSuspend")
public final class SharePanelImHeadContactsFetcher extends SuspendLambda implements Function1 {
    public final List<IMContact> contacts;

    public SharePanelImHeadContactsFetcher(List<? extends IMContact> $contacts, Continuation<? super SharePanelImHeadContactsFetcher> $completion) {
        super(1, (Continuation) $completion);
        this.contacts = (List<IMContact>) $contacts;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SharePanelImHeadLayout@26b5.updatePanelContactList$1");
        IActiveStatusObserverProducer producer;
        List list;
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failure in the resume result is rethrown here, before any lookup runs.
        CoroutineResults.throwOnFailure($result);
        producer = ActiveStatusObserverProducerLoader.getProducer();
        // getObservers runs only with a producer present, and gets the stored list as is.
        if (producer == null || (list = producer.getObservers(this.contacts)) == null) {
            list = EmptyList.INSTANCE;
        }
        TraceLogger.end("SharePanelImHeadLayout@26b5.updatePanelContactList$1");
        return list;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> $completion) {
        return (Continuation) new SharePanelImHeadContactsFetcher(this.contacts, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationBase) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
