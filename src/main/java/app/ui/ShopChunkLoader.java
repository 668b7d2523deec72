/*
 * Keeps at most one shop chunk task in an AtomicReference and attaches response handlers to it.
 * onStart, and a request with refresh set, cancel the held call and reset its state. A refresh
 * then builds, observes and starts a new task, while a request without refresh joins the held task
 * or creates one. onPreload runs a first-screen preload job on the IO dispatcher.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ShopChunkResponse;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.StoreApi;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ShopChunkLoader implements JsonResponseCallback<ChunkObserver<ShopChunkResponse>> {
    public final AtomicReference<ShopChunkTask> currentTask;
    public final Map<String, Object> params;

    public ShopChunkLoader(Map<String, Object> params) {
        this.params = params;
        this.currentTask = new AtomicReference<>(null);
    }

    @Override
    public final void onStart() {
        ShopChunkTask shopChunkTask = this.currentTask.get();
        if (shopChunkTask != null) {
            shopChunkTask.call.cancel();
            ShopChunkState state = shopChunkTask.state;
            // Resetting pending, observer and index detaches the old handler from the cancelled
            // task.
            state.pending.clear();
            state.observer = null;
            state.index = 0;
        }
        this.currentTask.set(null);
    }

    @Override
    public final void onPreload(n requestBody) {
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.IO, null, new StorePreloadFirstScreenJob(requestBody, this, null), 2);
    }

    @Override
    public final void onRequest(n requestBody, boolean refresh, ChunkResponseHandler chunkResponseHandler) {
        ShopChunkState state;
        if (refresh) {
            ShopChunkTask shopChunkTask = this.currentTask.get();
            if (shopChunkTask != null) {
                shopChunkTask.call.cancel();
                ShopChunkState previousState = shopChunkTask.state;
                previousState.pending.clear();
                previousState.observer = null;
                previousState.index = 0;
            }
            // A null requestBody gives no task, so the handler fails with request not found and
            // currentTask keeps the cancelled task.
            ShopChunkTask newTask = createTask(requestBody, refresh);
            if (newTask != null) {
                this.currentTask.set(newTask);
                // The handler is attached before start, so it is in place when the call is
                // enqueued.
                newTask.state.observe(chunkResponseHandler);
                newTask.start();
                return;
            }
            chunkResponseHandler.onFailed(new RuntimeException("request not found"));
            return;
        }
        // Without refresh an existing task is reused, so a later observer joins a request already
        // running. A task created here is started once the observer is attached.
        ShopChunkTask createdTask = null;
        if (this.currentTask.get() == null) {
            createdTask = createTask(requestBody, refresh);
            // A null task from createTask is stored as well, and the check below then fails the
            // handler.
            this.currentTask.set(createdTask);
        }
        ShopChunkTask existingTask = this.currentTask.get();
        if (existingTask == null || (state = existingTask.state) == null) {
            chunkResponseHandler.onFailed(new RuntimeException("chunkRequestTask not found"));
        } else {
            state.observe(chunkResponseHandler);
            // Only a task created by this call is started here; a reused task is not started
            // again.
            if (createdTask != null && existingTask == createdTask) {
                createdTask.start();
            }
        }
    }

    public final ShopChunkTask createTask(n requestBody, boolean refresh) {
        if (requestBody == null) {
            return null;
        }
        ApiCall<ObservableRequest<ShopChunkResponse>> shopChunkData = LazyServiceHolder.getService().create(StoreApi.class).getShopChunkData(requestBody);
        Map<String, Object> map = this.params;
        // params is the loader's own map, changed in place, so every task shares it and
        // request_type holds the latest value: 1 on refresh, 0 otherwise.
        map.put("request_type", refresh ? 1 : 0);
        return new ShopChunkTask(shopChunkData, map, refresh);
    }
}
