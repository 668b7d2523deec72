/*
 * Suspend state for showBackButtonV2: the L$ fields hold values kept across suspension, result
 * receives the value passed on resume, and label records where to continue.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.EcUgBackButtonServiceOfficial;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.EcUgBackButtonServiceOfficial", f = "EcUgBackButtonServiceOfficial.kt", l = { 731, 743 }, m = "showBackButtonV2")
public final class ShowBackButtonV2Continuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public Object L$10;
    public BackButtonLocalState L$11;
    public Object result;
    public int label;
    public final EcUgBackButtonServiceOfficial service;

    public ShowBackButtonV2Continuation(
            EcUgBackButtonServiceOfficial service, Continuation<? super ShowBackButtonV2Continuation> continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "EcUgBackButtonServiceOfficial@9a9e.showBackButtonV2$1";
        TraceLogger.begin(str);
        this.result = obj;
        // Setting the sign bit of label marks a resumption, and passing this object as the
        // continuation lets showBackButtonV2 continue from the state saved in these fields, so its
        // other arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.service.showBackButtonV2(null, null, null, null, null, this);
        TraceLogger.end(str);
        return outcome;
    }
}
