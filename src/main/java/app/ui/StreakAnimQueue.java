/*
 * Groups streak unlock events that share a trigger time and trigger type into one batch, then
 * delivers each batch once through a handler message. enqueueUnlock builds the key, creates the
 * batch, and schedules one delayed message the first time a key is seen. Each later event with the
 * same key only adds its resolved conversation id to that batch. handleMessage takes the batch out
 * of the map and hands it to two dispatchers in order. cancelAll drops pending messages and
 * batches. Every use of the map is synchronized on the map itself.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.HashMap;

public final class StreakAnimQueue implements Handler.Callback {

    /**
     * Created lazily from a provider that is given this queue. Each use goes through getValue and
     * a cast to Handler.
     */
    public final DeferredValue2 handler;
    public final HashMap<String, StreakBatch> pendingBatches;

    public StreakAnimQueue() {
        super();
        AnimHandlerProvider animHandlerProvider = new AnimHandlerProvider(this);
        this.handler = LazyFactory2.lazy(animHandlerProvider);
        this.pendingBatches = new HashMap<>();
    }

    public final void cancelAll() {
        ((Handler)this.handler.getValue()).removeMessages(1);
        synchronized(this.pendingBatches) {
            this.pendingBatches.clear();
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        Object unwrapped = HandlerHook.getMessageObj(msg.obj);
        // Returning false for any other message kind, or for a non-string payload, leaves the
        // message to the Handler's own handling. The payload is unwrapped through HandlerHook
        // before the check.
        if(msg.what != 1 || !(unwrapped instanceof String)) {
            return false;
        }

        StreakBatch batch;
        synchronized(this.pendingBatches) {
            batch = this.pendingBatches.remove(unwrapped);
            // A batch that cancelAll has cleared comes back null here. The message still counts as
            // handled.
            if(batch == null) {
                return true;
            }
        }

        // Dispatch runs after the lock is released, so the listeners never run while the map is
        // held.
        StreakTriggerDispatcher.INSTANCE.handleEvent(batch);
        PetListenerDispatcher.INSTANCE.handleEvent(batch);
        return true;
    }

    public final void enqueueUnlock(long triggerAt, int triggerType, StreakData info) {
        long now = System.currentTimeMillis();
        // For example, triggerAt 1700 with triggerType 2 gives the key "1700_2". Every event with
        // both values joins that one batch until its message fires.
        String key = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(triggerAt).append('_').append(triggerType)
        );
        HashMap<String, StreakBatch> batches = this.pendingBatches;
        synchronized(batches) {
            StreakBatch batch = batches.get(key);
            // Only the first event for a key schedules a message, with a delay of triggerAt minus
            // the current time. Events that arrive before it fires just join the batch.
            if(batch == null) {
                batch = new StreakBatch(triggerAt, triggerType);
                batches.put(key, batch);
                Message msg = ((Handler)this.handler.getValue()).obtainMessage(1, ((Object)key));
                ViewUtils5.postDelayed(((Handler)this.handler.getValue()), msg, triggerAt - now);
            }

            batch.convIds.add(StreakIdResolver.resolveConvId(info));
        }
    }
}
