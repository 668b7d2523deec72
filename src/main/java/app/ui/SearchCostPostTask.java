/*
 * Sends a search performance measurement as the search_perf_cost event, carrying a cost, a scene
 * and two integer flags. SearchPerfMobLogger builds one after range-checking the cost and launches
 * it. create copies the four values to a new task for the supplied continuation, and invoke
 * creates that task and runs it with Unit. invokeSuspend fills the event params inside a trace
 * section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.performance.metrics.SearchPerfMob$postCostTime$1", f = "SearchPerfMob.kt", l = {}, m = "invokeSuspend")
public final class SearchCostPostTask extends SuspendTask implements Function2 {
    public final long cost;
    public final String scene;
    public final int isRecomEnd;
    public final int isRecomUpdateEnd;

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        long cost = this.cost;
        String str = this.scene;
        // The constructor order is isRecomEnd, cost, isRecomUpdateEnd, scene, so the two ints sit
        // on either side of the long. Swapping them would mislabel the flags without any type
        // error.
        return (TaskContinuation<Unit>) (TaskContinuation) new SearchCostPostTask(this.isRecomEnd, cost, this.isRecomUpdateEnd, str, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long cost = this.cost;
        String str = this.scene;
        int i = this.isRecomEnd;
        int i2 = this.isRecomUpdateEnd;
        TraceSection.begin("SearchPerfMob@630e.postCostTime$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before any params are built.
        ResultUtils.throwOnFailure(obj);
        EventParams3 eventParams = new EventParams3();
        eventParams.putSanitized("cost", String.valueOf(cost));
        eventParams.putSanitized("scene", str);
        // putInt takes the value before the key, the reverse of putSanitized, so a flag of 1 is
        // stored under is_recom_end with the value 1.
        eventParams.putInt(i, "is_recom_end");
        eventParams.putInt(i2, "is_recom_update_end");
        EventLogger13.trackEventAll("search_perf_cost", eventParams.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchPerfMob@630e.postCostTime$1");
        return unit;
    }

    public SearchCostPostTask(int i, long v, int i2, String str, TaskContinuation continuation) {
        super(2, continuation);
        this.cost = v;
        this.scene = str;
        this.isRecomEnd = i;
        this.isRecomUpdateEnd = i2;
    }
}
