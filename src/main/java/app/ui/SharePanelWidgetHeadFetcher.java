/*
 * Suspend lambda that returns the active-status observers for a held contact list. If the producer
 * is missing or gives back null, it returns EmptyList instead. Trace begin and end calls surround
 * the lookup, and invoke runs a fresh instance made by create.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import coroutines.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelWidget$updatePanelHead$1", f = "SharePanelWidget.kt", l = {}, m = "invokeSuspend")
public final class SharePanelWidgetHeadFetcher extends SuspendLambda implements Function1 {
    public final List<IMContact> contacts;

    public SharePanelWidgetHeadFetcher(List<? extends IMContact> $contacts, Continuation<? super SharePanelWidgetHeadFetcher> $completion) {
        super(1, (Continuation) $completion);
        this.contacts = (List<IMContact>) $contacts;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SharePanelWidget@8141.updatePanelHead$1");
        IActiveStatusObserverProducer producer;
        List list;
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried in the resume result before anything else is done.
        CoroutineResults.throwOnFailure($result);
        producer = ActiveStatusObserverProducerLoader.getProducer();
        // The stored contacts go to getObservers unchanged, and only when a producer was loaded.
        if (producer == null || (list = producer.getObservers(this.contacts)) == null) {
            list = EmptyList.INSTANCE;
        }
        TraceLogger.end("SharePanelWidget@8141.updatePanelHead$1");
        return list;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> $completion) {
        return (Continuation) new SharePanelWidgetHeadFetcher(this.contacts, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationBase) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
