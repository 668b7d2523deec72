/*
 * Holds an index and two callbacks. When loading succeeds, it asks the broadcast service to load
 * short video resources and subscribes, handing the index and onResult to the consumer and errors
 * to the default error consumer.
 */
package app.ui;

import Y.DispatchingConsumer12;

import com.bytedance.android.live.broadcast.api.IBroadcastService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShortVideoResLoadCallback implements LoadCallback {
    public final Function0<Unit> onComplete;
    public final Function1<Integer, Unit> onResult;
    public final int index;

    public ShortVideoResLoadCallback(int i, Function0 function0, Function1 function1) {
        this.onResult = function1;
        this.index = i;
        this.onComplete = function0;
    }

    @Override
    public final void onSuccess() {
        ServiceLocator26.get(IBroadcastService.class).loadShortVideoRes().subscribe(new DispatchingConsumer12(this.index, this.onResult, 5), ErrorConsumers.DEFAULT);
    }
}
