/*
 * Pointer-input handler that starts a PreviewDragCoroutine through PointerInputHelper.awaitDrag
 * only when the preview state is both visible and ready. It passes along a pointer id, a touch
 * index, a coroutine scope and an index store.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final PreviewImageState state;
    public final long protoPointerId;
    public final int touchIndex;
    public final CoroutineContextHolder scope;
    public final IndexStore2 indexStore;

    public TapGestureHandler(PreviewImageState state, long protoPointerId,
                             int touchIndex, CoroutineContextHolder scope, IndexStore2 indexStore) {
        this.state = state;
        this.protoPointerId = protoPointerId;
        this.touchIndex = touchIndex;
        this.scope = scope;
        this.indexStore = indexStore;
    }

    @Override
    public final Object invoke(GesturePointerScope pointerScope, SuspendContinuation<? super Unit> continuation) {
        Object result;
        // Both checks are read once when invoke starts; if either is false, invoke returns Unit at
        // once and no drag handling is set up for this call.
        if ((Boolean) this.state.visibleFlag.getValue()) {
            if (this.state.ready) {
                result = PointerInputHelper.awaitDrag(
                        pointerScope,
                        new PreviewDragCoroutine(this.protoPointerId, this.touchIndex, this.state, this.scope, this.indexStore, null),
                        continuation
                );
                // Only the suspended marker is passed on; any other result from awaitDrag is
                // replaced by Unit.
                if (result == SuspendIntrinsics.getCoroutineSuspended()) {
                    return result;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
