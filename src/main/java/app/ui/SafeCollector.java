/*
 * Wraps a downstream collector so that each emit goes through ContextEmitter.emitWithContext,
 * using a context and thread-context data fixed at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

// 在保存的协程上下文中将值发送给下游收集器。
public final class SafeCollector<T> implements FlowCollector<T> {
    public final CoroutineContext context;
    public final Object threadContextElements;
    public final UndispatchedEmitter emitter;

    public SafeCollector(FlowCollector<? super T> collector, CoroutineContext context) {
        this.context = context;
        // Computed once here and reused by every emit instead of per value.
        this.threadContextElements = ThreadContextUtils.threadContextElements(context);
        this.emitter = new UndispatchedEmitter(collector, null);
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        Object result = ContextEmitter.emitWithContext(this.context, value, this.threadContextElements, this.emitter, continuation);
        // The suspension marker is returned as is so the caller suspends; otherwise emit reports
        // Unit.
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
