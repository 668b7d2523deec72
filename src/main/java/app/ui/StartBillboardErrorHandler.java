/*
 * Function1 failure callback paired with StartBillboardAction. Given a Throwable, it runs the
 * multi-effect launch for the author, position and tags with false, then reports a display failure
 * with the event name, start time and the throwable's message. Unlike
 * EnterLivePreviewErrorHandler, the caller supplies the event name, and position is a primitive
 * int.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartBillboardErrorHandler extends Lambda  implements Function1 {
    public final CoroutineContextHolder scope;
    public final RootData rootData;
    public final int position;
    public final List<String> tagList;
    public final String eventName;
    public final long startTime;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        BillboardPCDisplayHelper.launchMultiEffect(this.scope, this.rootData.authorId, this.position, this.tagList, false);
        BillboardPCDisplayHelper.reportDisplayFailure(this.rootData, this.position, this.eventName, this.startTime, it.getMessage());
        return Unit.INSTANCE;
    }

    public StartBillboardErrorHandler(CoroutineContextHolder scope, RootData rootData, int position, List<String> tagList, String eventName, long startTime) {
        super(1);
        this.scope = scope;
        this.rootData = rootData;
        this.position = position;
        this.tagList = tagList;
        this.eventName = eventName;
        this.startTime = startTime;
    }
}
