/*
 * Observer for the asynchronous share record query. On success it logs the time elapsed since
 * startTime and passes maxRank 10, the records and the keys to computeMaxRank to obtain counts. It
 * then sorts the key list in place by those counts and hands that same list to onResult.
 * Completion, error and subscribe events are ignored, so a failed query never reaches onResult.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareChannelsCallback implements ShareRecordsObserver {

    public final Function1<ArrayList<String>, Unit> onResult;
    public final long startTime;
    public final int maxRank;
    public final ArrayList<String> keys;

    public ShareChannelsCallback(Function1 onResult, ArrayList keys, long startTime) {
        this.onResult = onResult;
        this.keys = keys;
        this.maxRank = 10;
        this.startTime = startTime;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSubscribe(SubscriptionHandle handle) {
    }

    @Override
    public void onSuccess(Object result) {
        List<ShareRecord2> displayRecords = (List<ShareRecord2>) result;
        ShareOrderLogger.INSTANCE.logLazy(new CostLogMessage(this.startTime, 10));
        // 确保单例已创建
        ShareOrderStore.getInstance();
        Map counts = SharePlatformUtils.computeMaxRank(this.maxRank, displayRecords, this.keys);
        ListHelper.sortWith(this.keys, new ChannelOrderComparator<>(this.keys, counts));
        this.onResult.invoke(this.keys);
    }
}
