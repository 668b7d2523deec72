/*
 * Suspend lambda run when an aggregation is expanded. It returns the active-status observers that
 * the loaded producer reports for the captured contacts, or EmptyList when there is no producer or
 * it reports null. Trace begin and end calls bracket the work, and invoke always runs a fresh
 * instance built by create.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import coroutines.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelImHeadLayout$setUp$panelCallback$1$onAggregationExpand$1", f = "SharePanelImHeadLayout.kt", l = {}, m = "invokeSuspend")
public final class SharePanelAggregationExpandFetcher extends SuspendLambda implements Function1 {
    public final List<IMContact> contacts;

    public SharePanelAggregationExpandFetcher(List<? extends IMContact> $contacts, Continuation<? super SharePanelAggregationExpandFetcher> $completion) {
        super(1, (Continuation) $completion);
        this.contacts = (List<IMContact>) $contacts;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SharePanelImHeadLayout@26b5.setUp$panelCallback$1$onAggregationExpand$1");
        IActiveStatusObserverProducer producer;
        List list;
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried by the resume result; a successful result is not otherwise
        // used.
        CoroutineResults.throwOnFailure($result);
        producer = ActiveStatusObserverProducerLoader.getProducer();
        // The producer is checked before getObservers is called, and the stored list is passed
        // through unchanged.
        if (producer == null || (list = producer.getObservers(this.contacts)) == null) {
            list = EmptyList.INSTANCE;
        }
        TraceLogger.end("SharePanelImHeadLayout@26b5.setUp$panelCallback$1$onAggregationExpand$1");
        return list;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> $completion) {
        return (Continuation) new SharePanelAggregationExpandFetcher(this.contacts, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationBase) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
