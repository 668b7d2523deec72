/*
 * Function0 success callback for showing a billboard. It runs the multi-effect launch for the
 * author, position and tags with true, and reports a display success for the given event name and
 * start time. It then starts a DisplayBillboardContinuation coroutine for the position on the same
 * scope. It pairs with StartBillboardErrorHandler, which takes the same fields and passes false.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartBillboardAction extends Lambda implements Function0 {
    public final CoroutineContextHolder scope;
    public final RootData rootData;
    public final int position;
    public final List<String> tagList;
    public final String eventName;
    public final long startTime;

    @Override
    public final Object invoke() {
        BillboardPCDisplayHelper.launchMultiEffect(this.scope, this.rootData.authorId, this.position, this.tagList, true);
        BillboardPCDisplayHelper.reportDisplaySuccess(this.rootData, this.position, this.eventName, this.startTime);
        CoroutineLauncher6.launch$default(this.scope, null, null, new DisplayBillboardContinuation(this.position, null), 3);
        return Unit.INSTANCE;
    }

    public StartBillboardAction(CoroutineContextHolder scope, RootData rootData, int position, List<String> tagList, String eventName, long startTime) {
        super(0);
        this.scope = scope;
        this.rootData = rootData;
        this.position = position;
        this.tagList = tagList;
        this.eventName = eventName;
        this.startTime = startTime;
    }
}
