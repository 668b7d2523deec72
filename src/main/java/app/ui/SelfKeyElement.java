/*
 * Singleton context element that serves as its own key. getKey returns the instance itself, so
 * INSTANCE is both what a context stores and what a lookup passes. fold, get, minusKey and plus
 * pass this element to the matching CoroutineContexts helper.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SelfKeyElement implements CoroutineContext.Element, ContextKey<SelfKeyElement> {

    /**
     * Shared instance; since the key is the object itself, any other instance would act as a
     * different key.
     */
    public static final SelfKeyElement INSTANCE = new SelfKeyElement();

    @Override  // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public final <R> R fold(R obj, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContexts.fold(this, obj, operation);
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public final <E extends CoroutineContext.Element> E get(ContextKey<E> key) {
        return CoroutineContexts.get(this, key);
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element
    public final ContextKey<?> getKey() {
        return this;
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(ContextKey<?> key) {
        return CoroutineContexts.minusKey(this, key);
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContexts.plus(this, context);
    }
}
