/*
 * Retries an aux stream subscription as a two-argument callback: given a stream id and subscribe
 * type, it logs the attempt under the session's log tag and passes the same arguments to the
 * session's subscribeAuxStream, returning Unit. SubscribeAuxStreamPendingTask is what invokes it.
 */
package app.ui;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscribeAuxStreamRetryAction extends _0mlQ implements Function2<String, AuxStreamSubscribeType, Unit> {

    public final LinkMicSession session;

    public SubscribeAuxStreamRetryAction(LinkMicSession linkMicSession) {
        super(2);
        this.session = linkMicSession;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String str, AuxStreamSubscribeType auxStreamSubscribeType) {
        String str2 = str;
        AuxStreamSubscribeType auxStreamSubscribeType2 = auxStreamSubscribeType;
        Logger26.info(this.session.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                .append("retry to subscribeAuxStream: streamId:").append(str2).append(", type:").append(auxStreamSubscribeType2)));
        this.session.subscribeAuxStream(str2, auxStreamSubscribeType2);
        return Unit.INSTANCE;
    }
}
